// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Function1 */
public interface m {
	Object g_(Object value);

	void a(long value);
}
