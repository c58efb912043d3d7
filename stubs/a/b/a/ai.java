// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.a;

import java.util.List;

/** List */
public class ai extends a.b.o {
	public ai(List elements) {
		super(elements);
	}
}
