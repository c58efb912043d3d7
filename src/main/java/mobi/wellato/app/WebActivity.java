/*
 * An Activity that serves as a ViewHost: lookups go through findViewById, and findView throws
 * through ViewFinder when an id is missing. The constructor gives it a new host object through
 * TaskLifecycle. onDestroy hands off to release, whose dispose calls destroy for the platform
 * teardown and then cancels the host's tasks.
 */
package mobi.wellato.app;

import a.b.b.o;
import a.c.g;
import a.n;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import mobi.wellato.os.TaskLifecycle;

public class WebActivity extends Activity implements ViewHost, n {
	private o callback;
	private WebView webView;

	public WebActivity() {
		// This must run before release, since dispose calls b on the object stored here.
		TaskLifecycle.initialize(this);
	}

	public final View findView(int id, g context) {
		return ViewFinder.findViewOrThrow(this, id, context);
	}

	public final void setHost(o host) {
		callback = host;
	}

	public final View findRawView(int id) {
		return super.findViewById(id);
	}

	public final void release() {
		TaskLifecycle.dispose(this);
	}

	public final o getHost() {
		return callback;
	}

	public final void destroy() {
		// This is the only path to super.onDestroy, and it is reached through
		// TaskLifecycle.dispose; onDestroy skips it unless release runs.
		super.onDestroy();
	}

	public void onDestroy() {
		release();
	}

	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// webView is never assigned here, so without one there is no page state to save.
		if (webView != null)
			webView.saveState(bundle);
	}
}
