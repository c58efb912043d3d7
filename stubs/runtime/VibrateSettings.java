// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** Tuple2 */
public final class VibrateSettings extends a.e_2 {
	public VibrateSettings(Object first, Object second) {
		super(first, second);
	}

	public Object first() {
		return a();
	}

	public Object second() {
		return b();
	}
}
