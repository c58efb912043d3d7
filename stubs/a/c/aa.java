// Stands in for the renamed Scala runtime (not served); plain Java.
package a.c;

/** Manifest factory */
public final class aa {
	public static final aa a_3 = new aa();

	private aa() {
	}

	public static g a(Class type) {
		return new g(type);
	}

	/** Object */
	public g k() {
		return a(Object.class);
	}
}
