/*
 * Tests start-up with Robolectric. A timer created in one application instance is carried into the
 * instance PersistenceJobTest.newStart returns, and that step starts TimerService. Launching
 * through the package's launcher intent then opens TimerListActivity with the restored row. It
 * shows the what's-new dialog and, once that is confirmed, the shortcut offer. Declining the offer
 * sends no broadcast, and a second launch shows no new dialog. On a large screen the list finishes
 * at once and hands over to TabletActivity.
 */
package dk.zaltara.android.KitchenTimer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.Screens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the start restores the saved timers, opens the list, then shows what's new and the shortcut offer once each. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
	@Rule
	public final Screens screens = new Screens();

	/** The launcher's intent, checked to name the list. */
	static Intent launcher() {
		Application context = RuntimeEnvironment.getApplication();
		// The package manager returns null when the manifest has no launcher activity, and the
		// next line then fails with a NullPointerException rather than an assertion.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(TimerListActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static Activity launch() {
		// setup() takes the activity through create, start, resume and visible.
		Activity activity = Screens.buildActivity(TimerListActivity.class, launcher()).setup().get();
		// Runs work the screen posted to the main thread during start-up, so the caller sees it
		// done.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** The dialog showing now, checked to carry the given message. */
	static AlertDialog showing(int message) {
		// The cast throws if the newest dialog is not an AlertDialog, and a null here, when no
		// dialog was shown, fails on the next line.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void startRestoresTheListAndShowsEachDialogOnceInOrder() throws Exception {
		TimerApplication first = (TimerApplication) RuntimeEnvironment.getApplication();
		first.createTimer("Eggs", 300);
		// getNextStartedService reads the oldest queued start, so clearing makes the check below
		// see only a start made by the restart.
		shadowOf(first).clearStartedServices();
		TimerApplication app = PersistenceJobTest.newStart(first);
		assertEquals(1, app.getTimerList().size());
		assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		Activity list = launch();
		ListView rows = list.findViewById(android.R.id.list);
		// Child 0 exists only because setup() laid the list out; it is the single restored timer.
		assertEquals("Eggs", ((TextView) rows.getChildAt(0).findViewById(R.id.title_text)).getText().toString());
		AlertDialog whatsNew = showing(R.string.whats_new_message);
		whatsNew.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal run and the next dialog be shown before showing() reads the
		// newest one.
		ShadowLooper.idleMainLooper();
		assertFalse(whatsNew.isShowing());
		// showing() looks only at the newest dialog, so this also proves the offer follows what's
		// new.
		AlertDialog offer = showing(R.string.shortcut_question);
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(offer.isShowing());
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		// getShownDialogs counts every dialog shown so far, so an unchanged count after
		// relaunching means neither dialog came back.
		int shown = ShadowDialog.getShownDialogs().size();
		launch();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenForwardsToTheTabletScreen() throws Exception {
		// An activity that finishes in onCreate goes on to onDestroy alone.
		Activity list = Screens.buildActivity(TimerListActivity.class, launcher()).create().get();
		assertTrue(list.isFinishing());
		// This reads the activity the list started before finishing.
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(TabletActivity.class.getName(), next.getComponent().getClassName());
		// Building the tablet screen from that intent gives it whatever extras the list forwarded.
		Screens.buildActivity(TabletActivity.class, next).setup();
		ShadowLooper.idleMainLooper();
		showing(R.string.whats_new_message);
	}
}
