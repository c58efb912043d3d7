// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

public class Some extends Option {
	public final Object value;

	public Some(Object value) {
		this.value = value;
	}
}
