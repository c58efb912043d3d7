// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** None; there is one instance, so equality is identity. */
public final class z extends aa {
	public static final z a = new z();

	private z() {
	}

	public boolean a() {
		return true;
	}

	public Object b() {
		throw new java.util.NoSuchElementException("None.get");
	}
}
