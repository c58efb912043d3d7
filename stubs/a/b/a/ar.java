// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.a;

/** StringOps */
public final class ar {
	private final String value;

	public ar(String value) {
		this.value = value;
	}

	/** toInt */
	public int t() {
		return Integer.parseInt(value);
	}

	/** toLong */
	public long u() {
		return Long.parseLong(value);
	}

	public String toString() {
		return value;
	}
}
