// Stands in for the renamed Scala runtime (not served); plain Java.
package a.b.b;

/** StringBuilder */
public class bh implements CharSequence {
	protected final StringBuilder builder = new StringBuilder();

	public bh h(Object value) {
		builder.append(value);
		return this;
	}

	public bh a(char value) {
		builder.append(value);
		return this;
	}

	public bh d(int value) {
		builder.append(value);
		return this;
	}

	public int length() {
		return builder.length();
	}

	public char charAt(int index) {
		return builder.charAt(index);
	}

	public CharSequence subSequence(int start, int end) {
		return builder.subSequence(start, end);
	}

	public String toString() {
		return builder.toString();
	}
}
