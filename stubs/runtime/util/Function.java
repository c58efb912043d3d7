// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.util;

/** AbstractFunction1 whose body is apply. */
public abstract class Function extends a.d.d {
	public abstract Object apply(Object value);

	public Object g_(Object value) {
		return apply(value);
	}
}
