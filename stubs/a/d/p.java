// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** BoxesRunTime: a null unboxes to 0, 0L or false. */
public class p {
	protected p() {
	}

	public static int e(Object value) {
		return value == null ? 0 : ((Integer) value).intValue();
	}

	public static long f(Object value) {
		return value == null ? 0L : ((Long) value).longValue();
	}

	public static boolean a(Object value) {
		return value == null ? false : ((Boolean) value).booleanValue();
	}
}
