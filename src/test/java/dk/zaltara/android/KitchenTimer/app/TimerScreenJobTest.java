/*
 * Drives the single-timer screen through its buttons, title field and dialogs. Each effect is
 * checked in three places: the timer store, the SQLite row read back by row(), and the screen as
 * read by display() and startStop(). Tests create timers through TimerApplication and open the
 * screen from AlarmController's intent. ShadowSystemClock stands in for elapsed time. Each click
 * is followed by idling the main looper, so handlers and dialogs have run before any assertion.
 * setUp makes AsyncTask work run synchronously, so database writes are done before a row is read.
 */
package dk.zaltara.android.KitchenTimer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.Screens;
import dk.zaltara.android.KitchenTimer.app.ui.TimerFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 5: the timer screen, opened by AlarmController.createTimerIntent, driven through its own
 * views and dialogs; the tablet screen's detail pane.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerScreenJobTest {
	@Rule
	public final Screens screens = new Screens();

	private TimerApplication app;

	@Before
	public void setUp() throws Exception {
		// Robolectric builds the application class the manifest names, so this cast holds only
		// while that is TimerApplication.
		app = (TimerApplication) RuntimeEnvironment.getApplication();
		// the start's restorer has finished (Screens): run the database tasks in place
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * The screen class is taken from the intent's component, so on a large screen the same helper
	 * opens TabletActivity. setup() leaves it resumed.
	 */
	private ActivityController<? extends Activity> open(Intent intent) throws Exception {
		return Screens.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	/**
	 * This returns only the activity; tests that drive the lifecycle themselves keep the
	 * controller from open().
	 */
	private Activity openTimer(long id) throws Exception {
		return open(AlarmController.instance.createTimerIntent(id)).get();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T view(Activity screen, int id) {
		// The unchecked cast means a wrong view type fails with ClassCastException at the caller's
		// assignment, and a missing id gives null.
		return (T) screen.findViewById(id);
	}

	private static void click(Activity screen, int id) {
		view(screen, id).performClick();
		// Idling after the click runs what the click posted, including dialogs it shows.
		ShadowLooper.idleMainLooper();
	}

	private static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private CountdownTimer timer(long id) {
		// Tests below expect null here once the timer is deleted.
		return app.getTimerStore().getByRowId(id);
	}

	/** The database row as "title paused secondsLeft" or "title running", or null. */
	private String row(long id) {
		// Reading the table directly, not through the store, proves the change reached the
		// database; try-with-resources closes the cursor.
		try (Cursor c = app.getTimerStoreAdapter().getReadableDatabase().rawQuery(
				"SELECT title, paused, time FROM timers WHERE _id = ?", new String[] {Long.toString(id)})) {
			// No row gives null. A running row ignores the time column, for example "Eggs
			// running", while a paused one appends it, for example "Eggs paused 200".
			return !c.moveToFirst() ? null
					: c.getString(0) + (c.getInt(1) != 0 ? " paused " + c.getLong(2) : " running");
		}
	}

	/** What the time display shows: seconds left, colour resource, flashing. */
	private String display(Activity screen) {
		View display = view(screen, R.id.time_display);
		// The private fields textPaint and value are read by reflection, so renaming them in the
		// display view breaks these tests.
		int colour = ((TextPaint) ReflectionHelpers.getField(display, "textPaint")).getColor();
		String name = null;
		// If no resource matches, name stays null and the text shows "null"; if two resources
		// share a colour, the later one wins.
		for (int res : new int[] {R.color.timer_running, R.color.timer_overdue, R.color.timer_paused, R.color.timer_stopped}) {
			if (app.getResources().getColor(res) == colour) {
				name = app.getResources().getResourceEntryName(res);
			}
		}
		// This gives, for example, "0 timer_overdue flashing" while an animation is attached.
		return ReflectionHelpers.getField(display, "value") + " " + name + (display.getAnimation() != null ? " flashing" : "");
	}

	/** The start/stop button's icon and label. */
	private static String startStop(Activity screen) {
		ImageButton button = view(screen, R.id.start_stop_button);
		// getCreatedFromResId names the drawable's resource, giving for example "pause Pause".
		return screen.getResources().getResourceEntryName(shadowOf(button.getDrawable()).getCreatedFromResId())
				+ " " + ((TextView) view(screen, R.id.status_text)).getText();
	}

	@Test
	public void titleFieldRenamesTheTimerOncePerChange() throws Exception {
		long id = app.createTimer("Eggs", 300);
		int[] changes = {0};
		// Each call of g_ counts as one change of the store.
		app.getTimerStore().subscribe(new a.d.d() {
			@Override public Object g_(Object store) { changes[0]++; return a.d.f.a; }
		});
		ActivityController<? extends Activity> screen = open(AlarmController.instance.createTimerIntent(id));
		EditText title = view(screen.get(), R.id.title_edit);
		assertEquals("Eggs", title.getText().toString());
		// A full lifecycle round trip must not write the unchanged title back.
		screen.pause().stop().restart().start().resume();
		assertEquals("showing the timer renames nothing", 0, changes[0]);

		title.setText("Soft eggs");
		// The edit notifies the store at once and exactly once.
		assertEquals(1, changes[0]);
		screen.pause().stop();
		// Leaving the screen after an edit must not save a second time.
		assertEquals(1, changes[0]);
		assertEquals("Soft eggs", timer(id).getTitle());
		assertEquals("Soft eggs running", row(id));
	}

	@Test
	public void timeLeftShowsItsColourTicksAndFlashesWhenOverdue() throws Exception {
		long id = app.createTimer("Eggs", 2);
		Activity screen = openTimer(id);
		// A 2-second timer starts out as "2 timer_running".
		assertEquals("2 timer_running", display(screen));

		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		Screens.await(() -> display(screen).startsWith("0 ")); // the screen's own ticker
		// Once the display reaches 0 it switches to the overdue colour and starts to flash.
		assertEquals("due at zero", "0 timer_overdue flashing", display(screen));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3)); // the flash's frames move the clock on too
		Screens.await(() -> display(screen).startsWith("-"));
		// With 3 more seconds gone the value is negative and still overdue and flashing.
		assertTrue(display(screen).endsWith(" timer_overdue flashing"));

		app.pauseTimer(id); // the list's context menu pauses it past zero
		// A timer paused past zero shows the stopped colour rather than the paused one.
		assertEquals(timer(id).getSecondsLeft() + " timer_stopped", display(screen));
	}

	@Test
	public void startStopPausesAndResumesWithItsIcon() throws Exception {
		long id = app.createTimer("Eggs", 300);
		Activity screen = openTimer(id);
		// 300 seconds with 100 gone: pausing must store 200 left.
		assertEquals("pause Pause", startStop(screen));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(100));

		click(screen, R.id.start_stop_button);
		assertTrue(timer(id).isPaused());
		assertEquals("Eggs paused 200", row(id));
		assertEquals("start Start", startStop(screen));
		assertEquals("200 timer_paused", display(screen));

		click(screen, R.id.start_stop_button);
		assertTrue(timer(id).isRunning());
		// A running row records no time, so resuming shows only "running".
		assertEquals("Eggs running", row(id));
		assertEquals("pause Pause", startStop(screen));
	}

	@Test
	public void plusAddsTheDialogsTime() throws Exception {
		long id = app.createTimer("Eggs", 300);
		Activity screen = openTimer(id);
		click(screen, R.id.plus_button);
		Dialog editor = ShadowDialog.getLatestDialog();
		// Per the existing note this makes ten minutes, 600 seconds, which start adds to the
		// remaining 300 to give 900.
		editor.findViewById(R.id.digit_1).performClick(); // 00:10:00
		editor.findViewById(R.id.start).performClick();
		ShadowLooper.idleMainLooper();

		assertFalse(editor.isShowing());
		assertEquals(900, timer(id).getSecondsLeft());
		assertEquals("900 timer_running", display(screen));
	}

	@Test
	public void minusAsksThenDeletesFromListDatabaseAndService() throws Exception {
		long id = app.createTimer("Eggs", 300);
		Activity screen = openTimer(id);
		click(screen, R.id.minus_button);
		// Declining leaves the timer, its row and the screen as they were.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(timer(id));
		assertEquals("Eggs running", row(id));
		assertFalse(screen.isFinishing());

		click(screen, R.id.minus_button);
		// getNextStartedService removes each start it returns, so this loop empties the queue and
		// the check below sees only the start the deletion makes.
		while (shadowOf(app).getNextStartedService() != null) { }
		answer(DialogInterface.BUTTON_POSITIVE);
		// Confirming removes the timer from the store and the database, tells the service and
		// closes the screen.
		assertNull(timer(id));
		assertEquals(0, app.getTimerStore().size());
		assertNull(row(id));
		assertNotNull("the service is told", shadowOf(app).getNextStartedService());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void minusFinishesAnExpiredRunningTimerAtOnce() throws Exception {
		long id = app.createTimer("Eggs", 2);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		Activity screen = openTimer(id);
		Dialog before = ShadowDialog.getLatestDialog();
		click(screen, R.id.minus_button);
		// A 2-second timer 5 seconds on is overdue, so minus deletes it without showing a dialog
		// and the newest dialog stays the same object.
		assertSame("no question asked", before, ShadowDialog.getLatestDialog());
		assertNull(timer(id));
		assertNull(row(id));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void resetAsksToRestartARunningTimerAndResetsAPausedOne() throws Exception {
		long id = app.createTimer("Eggs", 300);
		Activity screen = openTimer(id);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
		click(screen, R.id.reset_button);
		// After 100 of 300 seconds, confirming the reset restarts the timer running with the full
		// 300.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(timer(id).isRunning());
		assertEquals(300, timer(id).getSecondsLeft());

		ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
		click(screen, R.id.start_stop_button);
		// The second reset follows a pause at 200 seconds left, so it asks nothing and sets the
		// timer to a paused 300 on both screen and row.
		click(screen, R.id.reset_button);
		assertEquals("Eggs paused 300", row(id));
		assertEquals("300 timer_paused", display(screen));
		assertEquals("start Start", startStop(screen));
	}

	@Test
	public void leavingTheScreenResetsAnOverdueRunningTimer() throws Exception {
		long id = app.createTimer("Eggs", 2);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		ActivityController<? extends Activity> screen = open(AlarmController.instance.createTimerIntent(id));
		// The timer is overdue by 3 seconds, and leaving the screen stores it paused at its
		// original 2 seconds.
		screen.pause().stop();
		assertEquals("Eggs paused 2", row(id));
		assertEquals(2, timer(id).getSecondsLeft());
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletShowsTheNextTimerThenAnEmptyPane() throws Exception {
		long paused = app.createTimer("Rice", 600);
		app.pauseTimer(paused);
		// With Rice paused and Eggs running, the detail pane must open Eggs.
		long next = app.createTimer("Eggs", 300);
		ActivityController<? extends Activity> tablet = open(AlarmController.instance.createTimerListIntent());
		Activity screen = tablet.get();
		// On a large screen the list intent resolves to the tablet screen.
		assertTrue(screen instanceof TabletActivity);
		TimerFragment pane = (TimerFragment) ((TabletActivity) screen).getSupportFragmentManager()
				.findFragmentById(R.id.detail_container);
		assertEquals(next, pane.getTimerId());
		assertEquals("Eggs", ((EditText) view(screen, R.id.title_edit)).getText().toString());

		// Pausing Eggs leaves no timer running.
		click(screen, R.id.start_stop_button); // every timer paused now
		tablet.pause().resume();
		ShadowLooper.idleMainLooper();
		// After the pause, resume and idle, the pane has no fragment and its title field is gone.
		assertNull(((TabletActivity) screen).getSupportFragmentManager().findFragmentById(R.id.detail_container));
		assertNull(view(screen, R.id.title_edit));
	}
}
