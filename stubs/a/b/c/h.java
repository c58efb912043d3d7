// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.c;

import java.util.List;

/** GenericCanBuildFrom: builds through its companion. */
public final class h {
	private final a.b.j companion;

	public h(a.b.j companion) {
		this.companion = companion;
	}

	public a.b.o a(List elements) {
		return companion.a(elements);
	}
}
