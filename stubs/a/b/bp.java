// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b;

/** toArray */
public interface bp {
	Object a(a.c.g manifest);
}
