// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** Some */
public final class HolderValue extends base.HolderValue {
	public HolderValue(Object value) {
		super(value);
	}
}
