/*
 * Cancels the BackgroundTask given to g_, interrupting it if it is running; TaskLifecycle.dispose
 * passes it to getHost().b.
 */
package mobi.wellato.os;

import a.d.d;
import a.d.f;

import java.io.Serializable;

public final class CancelTaskFunction extends d implements Serializable {
	private static long serialVersionUID = 0L;

	@Override
	public final Object g_(Object task) {
		((BackgroundTask) task).cancel();
		return f.a;
	}
}
