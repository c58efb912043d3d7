// Stands in for the renamed Scala runtime (not served); plain Java.
package runtime;

public final class Tuple2 extends a.e_2 {
	public Tuple2(Object first, Object second) {
		super(first, second);
	}

	public Object first() {
		return a();
	}

	public Object second() {
		return b();
	}
}
