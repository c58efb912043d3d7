// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Function2 */
public interface l {
	Object a(Object first, Object second);
}
