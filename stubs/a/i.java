// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Tuple2 of two ints, held boxed. */
public final class i extends e_2 {
	public i(int first, int second) {
		super(Integer.valueOf(first), Integer.valueOf(second));
	}
}
