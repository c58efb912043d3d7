// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.util;

/** BoxesRunTime: a null unboxes to 0f. */
public final class IntConverter {
	private IntConverter() {
	}

	public static float toFloat(Object value) {
		return value == null ? 0f : ((Float) value).floatValue();
	}
}
