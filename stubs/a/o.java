// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Array */
public final class o {
	private o() {
	}

	public static int[] a(a.b.o values) {
		return (int[]) values.a(a.c.aa.a(int.class));
	}

	public static Object a(a.b.o values, a.c.g manifest) {
		return values.a(manifest);
	}
}
