// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.collection.mutable;

import runtime.Some;
import runtime.None;
import runtime.util.Function;

public class ArrayBuffer extends a.b.b.o {
	public ArrayBuffer(byte unused) {
		super(unused);
	}

	public void append(Object element) {
		elements.add(element);
	}

	public Object get(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}

	/** The first element the predicate holds for, or None.instance. */
	public base.Option find(Function predicate) {
		for (Object element : elements)
			if (a.d.p.a(predicate.apply(element)))
				return new Some(element);
		return None.instance;
	}
}
