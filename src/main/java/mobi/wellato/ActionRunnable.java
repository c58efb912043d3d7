/*
 * Adapts an a.j to Runnable: each run calls its b method once.
 */
package mobi.wellato;

public final class ActionRunnable implements Runnable {
	private final a.j action;

	@Override
	public final void run() {
		this.action.b();
	}


	public ActionRunnable(final a.j action) {
		super();

		this.action = action;
	}
}
