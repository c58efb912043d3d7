// Stands in for the renamed Scala runtime (not served); plain Java.
package base.collection.mutable;

import base.runtime.Function;

public final class ArrayBuffer extends runtime.collection.mutable.ArrayBuffer {
	public ArrayBuffer(byte unused) {
		super(unused);
	}

	/** Index of the first element the predicate holds for, or -1. */
	public int indexOf(Function predicate) {
		for (int index = 0; index < elements.size(); index++)
			if (a.d.p.a(predicate.apply(elements.get(index))))
				return index;
		return -1;
	}

	public int findIndex(Function predicate) {
		return indexOf(predicate);
	}

	public void add(a.b.o sequence) {
		elements.addAll(sequence.elements);
	}

	public void insert(int index, a.b.o sequence) {
		elements.addAll(index, sequence.elements);
	}

	public Object valueAt(int index) {
		return elements.get(index);
	}

	public Object remove(int index) {
		return elements.remove(index);
	}

	public boolean anyMatch(Function predicate) {
		return indexOf(predicate) != -1;
	}

	public int count(Function predicate) {
		int count = 0;
		for (Object element : elements)
			if (a.d.p.a(predicate.apply(element)))
				count++;
		return count;
	}
}
