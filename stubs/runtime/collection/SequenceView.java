// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.collection;

import java.util.List;

/** Traversable */
public class SequenceView extends a.b.o {
	public SequenceView(List elements) {
		super(elements);
	}

	public void forEach(a.m function) {
		b(function);
	}
}
