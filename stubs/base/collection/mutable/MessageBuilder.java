// Stands in for the renamed Scala runtime (not served); plain Java.
package base.collection.mutable;

/** StringBuilder */
public final class MessageBuilder extends a.b.b.bh {
	public MessageBuilder appendValue(Object value) {
		h(value);
		return this;
	}

	public MessageBuilder append(String value) {
		h(value);
		return this;
	}

	public MessageBuilder appendInt(int value) {
		d(value);
		return this;
	}

	public void clear() {
		builder.setLength(0);
	}
}
