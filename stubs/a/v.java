// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

import java.util.ArrayList;
import java.util.Arrays;

/** Predef */
public final class v {
	private v() {
	}

	public static a.d.q a(int value) {
		return new a.d.q(value);
	}

	public static a.b.a.ar a(String value) {
		return new a.b.a.ar(value);
	}

	/** The manifest in scope. */
	public static a.c.g a(a.c.g manifest) {
		return manifest;
	}

	public static a.d.k a(Object value) {
		return new a.d.k(value);
	}

	public static a.b.o b(Object[] values) {
		return new a.b.o(new ArrayList(Arrays.asList(values)));
	}
}
