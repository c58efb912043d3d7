/*
 * A base for work run once off the main thread: start executes an AsyncTask adapter that calls
 * computeResult, then passes the result to onResult.
 */
package mobi.wellato.os;

import android.os.AsyncTask;

public abstract class BackgroundTask {
	private AsyncTask task = new BackgroundTaskAdapter(this);

	protected abstract Object computeResult();

	protected void onResult(Object result) {
	}

	public final void start() {
		// An AsyncTask executes only once, so a second start throws IllegalStateException.
		task.execute();
	}

	public final void cancel() {
		task.cancel(true);
	}

}
