// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.a;

import java.util.List;

/** A non-empty List. */
public final class bo extends ai {
	public bo(List elements) {
		super(elements);
	}
}
