// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** There is one instance, so equality is identity. */
public final class None extends base.Option {
	public static final None instance = new None();

	private None() {
	}
}
