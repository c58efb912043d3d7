// Stands in for the renamed Scala runtime (not served); plain Java.
package a.d;

/** AbstractFunction1 specialised for an int argument. */
public abstract class i extends d {
	public abstract void a(int value);

	public abstract void b(int value);
}
