/*
 * A background task whose result is whatever source.b() returns; the inherited onResult ignores
 * it.
 */
package mobi.wellato.os;

import a.j;

public final class CallbackTask extends BackgroundTask {
	private final j source;

	public CallbackTask(j source) {
		super();
		this.source = source;
	}

	public final Object computeResult() {
		return source.b();
	}
}
