// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

/** Some */
public class HolderValue extends FragmentTarget {
	public final Object value;

	public HolderValue(Object value) {
		this.value = value;
	}
}
