/*
 * Bridges AsyncTask to BackgroundTask: doInBackground calls the owner's computeResult on a worker
 * thread, and onPostExecute delivers the result to onResult on the UI thread.
 */
package mobi.wellato.os;

import android.os.AsyncTask;

final class BackgroundTaskAdapter extends AsyncTask {
	private BackgroundTask owner;

	BackgroundTaskAdapter(BackgroundTask owner) {
		super();
		this.owner = owner;
	}

	protected final void onPreExecute() {

	}

	protected final Object doInBackground(Object[] args) {
		return owner.computeResult();
	}

	/**
	 * After cancel, AsyncTask calls this instead of onPostExecute, so a cancelled task never
	 * reaches onResult.
	 */
	protected final void onCancelled(Object result) {

	}

	protected final void onPostExecute(Object result) {
		owner.onResult(result);
	}
}
