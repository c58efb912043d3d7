// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b;

import java.util.List;

import a.b.a.ai;

/** Seq companion: builds its default sequence, a List. */
public class j {
	public static final j a = new j();

	protected j() {
	}

	public o a(List elements) {
		return new ai(elements);
	}
}
