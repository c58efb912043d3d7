// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Option: ai holds a value, z.a is the one empty value. */
public abstract class aa {
	/** isEmpty */
	public abstract boolean a();

	/** get */
	public abstract Object b();
}
