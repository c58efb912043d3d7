// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** AbstractFunction1 */
public abstract class d implements a.m {
	public void a(long value) {
		g_(Long.valueOf(value));
	}
}
