// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

/** Function1 */
public interface Callback {
	Object apply(Object value);
}
