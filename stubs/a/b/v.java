// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b;

import java.util.ArrayList;
import java.util.Set;

/** JavaConversions */
public final class v {
	private v() {
	}

	public static o a(Set set) {
		return new o(new ArrayList(set));
	}
}
