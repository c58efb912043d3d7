// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** AbstractFunction1 specialised for a long argument. */
public abstract class j extends d {
	public abstract void b(long value);
}
