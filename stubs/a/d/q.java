// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** RichInt */
public final class q {
	private final int value;

	public q(int value) {
		this.value = value;
	}

	/** until: the range value, value + 1, ..., end - 1. */
	public a.b.a.bf a(int end) {
		return new a.b.a.bf(value, end);
	}

	public int b(int other) {
		return Math.min(value, other);
	}

	public int c(int other) {
		return Math.max(value, other);
	}
}
