// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.collection.generic;

import java.util.List;

import runtime.collection.Pipeline;

/** Companion whose factory builds Pipelines. */
public final class BuildFactories extends a.b.j {
	public static final BuildFactories instance = new BuildFactories();

	private BuildFactories() {
	}

	public a.b.c.h defaultFactory() {
		return new a.b.c.h(this);
	}

	public a.b.o a(List elements) {
		return new Pipeline(elements);
	}
}
