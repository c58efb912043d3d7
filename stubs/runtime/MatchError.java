// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

public final class MatchError extends a.aj {
	public MatchError(Object value) {
		super(value);
	}
}
