// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** MatchError */
public final class InvalidFlagException extends a.aj {
	public InvalidFlagException(Object value) {
		super(value);
	}
}
