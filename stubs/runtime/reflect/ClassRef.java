// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.reflect;

/** Manifest factory */
public final class ClassRef {
	private ClassRef() {
	}

	public static a.c.g forClass(Class type) {
		return a.c.aa.a(type);
	}
}
