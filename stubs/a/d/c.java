// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** AbstractFunction0 */
public abstract class c implements a.j {
	public void a() {
		b();
	}
}
