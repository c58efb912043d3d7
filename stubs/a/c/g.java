// Stands in for the renamed Scala runtime (not served); plain Java.
package a.c;

/** Manifest */
public final class g {
	private final Class type;

	g(Class type) {
		this.type = type;
	}

	/** erasure */
	public Class b() {
		return type;
	}
}
