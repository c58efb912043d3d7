package dk.zaltara.android.KitchenTimer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test hygiene, as Android ends a screen and its work: before each test, lets the start's
 * background load finish; after it, closes the screens built here (a resumed screen's ticker is a
 * real thread that keeps posting to the main looper the next tests share), then lets the database
 * work queued so far finish while its database is open.
 */
public final class Screens extends ExternalResource {
	/**
	 * Shared by every test in the JVM; after() empties it, so each test only closes the screens it
	 * built itself.
	 */
	private static final List<ActivityController<?>> opened = new ArrayList<>();

	public static <T extends Activity> ActivityController<T> buildActivity(Class<T> type) {
		return buildActivity(type, null);
	}

	public static <T extends Activity> ActivityController<T> buildActivity(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent);
		opened.add(screen);
		return screen;
	}

	@Override
	protected void before() {
		flush();
	}

	@Override
	protected void after() {
		try {
			// Closing runs each screen through pause, stop and destroy, which ends a resumed
			// screen's ticker thread.
			opened.forEach(ActivityController::close);
		} finally {
			// Cleared even when a close throws, so a failed screen is not closed again by the next
			// test.
			opened.clear();
		}
		flush();
	}

	/** Waits for the background tasks queued so far (AsyncTask's serial executor), then runs their results. */
	public static void flush() {
		// The serial executor runs tasks one at a time in order, so this no-op finishes only after
		// every task queued before it.
		FutureTask<Object> marker = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		try {
			// A task stuck for 60 s fails the test rather than hanging the run.
			marker.get(60, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Background results are posted to the main looper; they run only once it idles.
		ShadowLooper.idleMainLooper();
	}

	/** Polls the condition for up to 30 s, running the main looper's due work between tries. */
	public static void await(Callable<Boolean> condition) throws Exception {
		// Wall-clock deadline, 30 s from the first try; the condition is also checked once before
		// any wait.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The short sleep gives real background threads time to post before the looper runs
			// again.
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}
}
