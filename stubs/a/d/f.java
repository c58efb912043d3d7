// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** BoxedUnit */
public final class f {
	public static final f a = new f();

	private f() {
	}
}
