// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.collection;

import java.util.List;

/** Sequence with map and filter; both give a Pipeline. */
public final class Pipeline extends SequenceView {
	public Pipeline(List elements) {
		super(elements);
	}

	public a.b.o map(a.m function, a.b.c.h factory) {
		return a(function, factory);
	}

	public a.b.o filter(a.m predicate) {
		return i(predicate);
	}

	protected a.b.o newLike(List elements) {
		return new Pipeline(elements);
	}
}
