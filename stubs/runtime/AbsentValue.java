// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** None; there is one instance, so equality is identity. */
public final class AbsentValue extends base.FragmentTarget {
	public static final AbsentValue instance = new AbsentValue();

	private AbsentValue() {
	}
}
