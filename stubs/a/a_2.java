// Stands in for the renamed Scala runtime (not served); plain Java.
package a;

/** Enumeration value: a named value. */
public class a_2 {
	private final String name;

	public a_2(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
