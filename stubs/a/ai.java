// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Some */
public final class ai extends aa {
	public final Object a_3;

	public ai(Object value) {
		this.a_3 = value;
	}

	public boolean a() {
		return false;
	}

	public Object b() {
		return a_3;
	}
}
