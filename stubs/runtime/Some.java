// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

public final class Some extends base.Some {
	public Some(Object value) {
		super(value);
	}
}
