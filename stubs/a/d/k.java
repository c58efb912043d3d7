// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** StringAdd */
public final class k {
	public final Object a;

	public k(Object value) {
		this.a = value;
	}
}
