// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Tuple2 */
public class e_2 {
	private final Object first;
	private final Object second;

	public e_2(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	public final Object a() {
		return first;
	}

	public final Object b() {
		return second;
	}
}
