// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/** Traversable, over a java.util.List of its elements. */
public class o implements bp {
	public final List elements;

	public o(List elements) {
		this.elements = elements;
	}

	/** map: the factory decides what kind of collection the result is. */
	public o a(a.m function, a.b.c.h factory) {
		ArrayList mapped = new ArrayList();
		for (Object element : elements)
			mapped.add(function.g_(element));
		return factory.a(mapped);
	}

	/** filter: keeps the elements the predicate maps to true, in a collection of this kind. */
	public o i(a.m predicate) {
		ArrayList kept = new ArrayList();
		for (Object element : elements)
			if (a.d.p.a(predicate.g_(element)))
				kept.add(element);
		return newLike(kept);
	}

	/** toList */
	public a.b.a.ai i() {
		return new a.b.a.ai(new ArrayList(elements));
	}

	/** foreach */
	public void b(a.m function) {
		for (Object element : elements)
			function.g_(element);
	}

	/** toArray, of the manifest's element class. */
	public Object a(a.c.g manifest) {
		Object array = Array.newInstance(manifest.b(), elements.size());
		for (int index = 0; index < elements.size(); index++)
			Array.set(array, index, elements.get(index));
		return array;
	}

	protected o newLike(List elements) {
		return new o(elements);
	}
}
