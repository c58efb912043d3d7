// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

import runtime.collection.Pipeline;

/** RichInt */
public final class Lists {
	private final int start;

	private Lists(int start) {
		this.start = start;
	}

	public static Lists from(int start) {
		return new Lists(start);
	}

	/** start, start + 1, ..., end - 1 */
	public Pipeline until(int end) {
		return new Pipeline(new a.b.a.bf(start, end).elements);
	}
}
