// Stands in for the renamed Scala runtime (not served); plain Java.
package base.runtime;

/** BoxesRunTime */
public final class IntConverter extends a.d.p {
	private IntConverter() {
	}

	public static long toLong(Object value) {
		return f(value);
	}

	public static boolean toBoolean(Object value) {
		return a(value);
	}
}
