// Stands in for the renamed Scala runtime (not served); plain Java.
package base.order;

public final class Equality {
	private Equality() {
	}

	/** Ordered.&lt;: self comes before other. */
	public static boolean sameAs(Ordered self, Object other) {
		return self.compareOrder(other) < 0;
	}
}
