// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** MatchError */
public class aj extends RuntimeException {
	public aj(Object value) {
		super(String.valueOf(value));
	}
}
