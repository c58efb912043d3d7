// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.a;

/** List companion */
public final class aw {
	public static final aw a_3 = new aw();

	private aw() {
	}

	/** canBuildFrom */
	public a.b.c.h a() {
		return new a.b.c.h(a.b.j.a);
	}
}
