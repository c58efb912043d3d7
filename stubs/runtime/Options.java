// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

/** Array */
public final class Options {
	private Options() {
	}

	public static int[] toIntArray(a.b.o values) {
		return a.o.a(values);
	}
}
