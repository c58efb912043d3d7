// Stands in for the renamed Scala runtime (not served); plain Java.
package a.a;

import java.math.BigDecimal;

/** BigDecimal */
public final class e {
	private final BigDecimal value;

	public e(BigDecimal value) {
		this.value = value;
	}

	/** The underlying java.math.BigDecimal. */
	public BigDecimal a() {
		return value;
	}

	public String toString() {
		return value.toString();
	}
}
