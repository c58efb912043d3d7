// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime.collection.mutable;

import runtime.HolderValue;
import runtime.AbsentValue;
import runtime.util.Function;

/** ArrayBuffer */
public class ActivityCallback extends a.b.b.o {
	public ActivityCallback(byte unused) {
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

	/** The first element the predicate holds for, or AbsentValue.instance. */
	public base.FragmentTarget find(Function predicate) {
		for (Object element : elements)
			if (a.d.p.a(predicate.apply(element)))
				return new HolderValue(element);
		return AbsentValue.instance;
	}
}
