// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** AbstractFunction0 returning unit. */
public abstract class o extends c {
	public abstract void c();
}
