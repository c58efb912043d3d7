// Stands in for the renamed Scala runtime (not served); plain Java.
package base;

public final class Lists {
	private Lists() {
	}

	/** The elements as a sequence. */
	public static a.b.o of(Object[] elements) {
		return a.v.b(elements);
	}
}
