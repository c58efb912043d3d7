// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.a;

/** The argument unwrapper of StringOps.format: a BigDecimal becomes its java.math.BigDecimal. */
public final class f extends a.d.d {
	public f(ar format) {
	}

	public Object g_(Object value) {
		return value instanceof a.a.e ? ((a.a.e) value).a() : value;
	}
}
