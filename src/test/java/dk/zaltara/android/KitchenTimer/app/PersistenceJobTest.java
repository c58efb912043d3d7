/*
 * Checks that timer changes survive a restart. One test makes each kind of change (rename, added
 * time, pause, resume, reset, restart, cancel), then reads the store of a freshly started
 * application. `newStart` flushes, terminates the old application, creates a new
 * `DefaultTimerApplication` attached to the old base context so it opens the same files, runs
 * `onCreate` and flushes again.
 */
package dk.zaltara.android.KitchenTimer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.Screens;
import dk.zaltara.android.KitchenTimer.TimerStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Job 7: what the app changes reaches the database and comes back after a new start. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceJobTest {
	@Rule
	public final Screens screens = new Screens();

	/** Ends the running application as its process would, and starts a new one on the same files. */
	static TimerApplication newStart(TimerApplication old) throws Exception {
		Screens.flush();
		old.onTerminate();
		TimerApplication app = new DefaultTimerApplication();
		// `attach` is not public, so it is called by reflection. Passing the old base context
		// keeps the same database and preference files.
		ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
				ClassParameter.from(Context.class, old.getBaseContext()));
		app.onCreate();
		Screens.flush();
		return app;
	}

	@Test
	public void everyChangeComesBackAfterANewStart() throws Exception {
		TimerApplication app = (TimerApplication) RuntimeEnvironment.getApplication();
		long renamed = app.createTimer("Eggs", 300);
		long paused = app.createTimer("Tea", 120);
		long resumed = app.createTimer("Rice", 600);
		long reset = app.createTimer("Pasta", 60);
		long restarted = app.createTimer("Bread", 90);
		long deleted = app.createTimer("Soup", 30);
		app.setTimerName(renamed, "Boiled eggs");
		app.addTime(renamed, 60);
		app.pauseTimer(paused);
		app.pauseTimer(resumed);
		app.startTimer(resumed);
		app.pauseAndResetTimer(reset);
		app.pauseTimer(restarted);
		app.restartTimer(restarted);
		app.cancelTimer(deleted);
		// Read before the restart and compared afterwards with a 5000 ms tolerance, since the
		// timer keeps running in between.
		long expiry = app.getTimerList().getByRowId(renamed).getWallClockExpiry();

		TimerStore store = newStart(app).getTimerList();

		// Six were created and one was cancelled, leaving five.
		assertEquals(5, store.size());
		assertNull(store.getByRowId(deleted));
		CountdownTimer eggs = store.getByRowId(renamed);
		assertEquals("Boiled eggs", eggs.getTitle());
		assertTrue(eggs.isRunning());
		// The original 300 plus the 60 added gives 360 from `getDurationMinutes`.
		assertEquals(360, eggs.getDurationMinutes());
		assertEquals(expiry, eggs.getWallClockExpiry(), 5000);
		assertTrue(store.getByRowId(paused).isPaused());
		// Tea stays paused at 120. Pasta's reset leaves it paused at the full 60. Bread's restart
		// leaves it running at the full 90.
		assertEquals(120, store.getByRowId(paused).getSecondsLeft());
		assertTrue(store.getByRowId(resumed).isRunning());
		assertTrue(store.getByRowId(reset).isPaused());
		assertEquals(60, store.getByRowId(reset).getSecondsLeft());
		assertTrue(store.getByRowId(restarted).isRunning());
		assertEquals(90, store.getByRowId(restarted).getSecondsLeft());
	}
}
