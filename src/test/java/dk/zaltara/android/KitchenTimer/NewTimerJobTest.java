/*
 * Drives the new-timer flows end to end under Robolectric. It presses the editor's keys by view id
 * and reads the editor back by drawing it into a recording Canvas. It then answers the follow-up
 * choice dialog and checks the stored timers, the saved setting and the next started activity.
 * Helpers from TimerListJobTest supply the application, the idling and the timer listing.
 */
package dk.zaltara.android.KitchenTimer;

import static dk.zaltara.android.KitchenTimer.TimerListJobTest.app;
import static dk.zaltara.android.KitchenTimer.TimerListJobTest.idle;
import static dk.zaltara.android.KitchenTimer.TimerListJobTest.openedTimer;
import static dk.zaltara.android.KitchenTimer.TimerListJobTest.timers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import dk.zaltara.android.KitchenTimer.app.EditTimerActivity;
import dk.zaltara.android.KitchenTimer.app.NewTimerActivity;
import dk.zaltara.android.KitchenTimer.app.TimerListActivity;
import dk.zaltara.android.KitchenTimer.widget.EditTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 3 and 4: a new timer from the list (trailing row, menu item) and from the shortcut's
 * NewTimerActivity; the editor's keys; the action-after-new-timer setting.
 */
@RunWith(RobolectricTestRunner.class)
public class NewTimerJobTest {
	@Rule
	public final Screens screens = new Screens();

	static final String ACTION_KEY = "SETTINGS_ACTIONAFTERNEWTIMER";

	static String setting() {
		return PreferenceManager.getDefaultSharedPreferences(app()).getString(ACTION_KEY, null);
	}

	/** Presses the editor's keys (or the latest dialog's, when root is null). */
	static View press(View root, int... keys) {
		// With a null root, the keys are looked up in the latest dialog's window, which is where
		// the editor appears when it opens from the list.
		root = root != null ? root : ShadowDialog.getLatestDialog().getWindow().getDecorView();
		for (int key : keys)
			root.findViewById(key).performClick();
		idle();
		return root;
	}

	/** The text EditTime draws, with "|" in front when the cursor cell is drawn. */
	static String field(View root) {
		final StringBuilder out = new StringBuilder();
		((EditTime) root.findViewById(ViewIds.EDIT_TIME)).onDraw(new Canvas() {
			@Override
			public void drawRect(Rect r, Paint paint) {
				out.append('|');
			}

			@Override
			public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
				out.append(text.subSequence(start, end));
			}
		});
		return out.toString();
	}

	static String digits(View root) {
		return field(root).replace("|", "");
	}

	/** Picks a choice of the showing ask dialog. */
	static void choose(int choice) {
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// Clicks the item at the given position; in these tests choice 0 stores ACTION_SHOWTIMER.
		ask.getListView().performItemClick(null, choice, 0);
		idle();
	}

	@Test
	public void newTimerFromTheListRowAsksWhatToDoNext() {
		app().createTimer("New timer", 900);
		ActivityController<TimerListActivity> controller = Screens.buildActivity(TimerListActivity.class).setup();
		ListView list = controller.get().findViewById(android.R.id.list);
		// With one timer stored, position 1 is the trailing row after it, and clicking it opens
		// the new-timer editor.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		idle();
		// The keys 1 and 0 fill the minutes as 10, giving 600 seconds. The name gains a 2 because
		// "New timer" already exists.
		press(null, ViewIds.DIGIT_1, ViewIds.DIGIT_0, ViewIds.START);
		assertEquals("New timer 2 600 running, New timer 900 running", timers());

		choose(0);
		// The stored answer is checked first; then the opened editor must receive the serial of
		// the store's first timer.
		assertEquals("ACTION_SHOWTIMER", setting());
		assertEquals(app().getTimerStore().getByIndex(0).getSerial(),
				openedTimer(shadowOf(controller.get()).getNextStartedActivity()));
		controller.pause();
	}

	@Test
	public void newTimerFromTheShortcutClosesWhenDone() {
		Intent shortcut = new Intent("dk.zaltara.android.intent.kitchentimer.add_new_alarm");
		// Resolves the shortcut's action to its manifest component, so NewTimerActivity starts the
		// same way the shortcut intent starts it.
		shortcut.setComponent(app().getPackageManager().resolveActivity(shortcut, 0).getComponentInfo().getComponentName());
		ActivityController<NewTimerActivity> controller = Screens.buildActivity(NewTimerActivity.class, shortcut).setup();
		// The keys 4 and 5 give 45 minutes, which is 2700 seconds.
		press(controller.get().getWindow().getDecorView(), ViewIds.DIGIT_4, ViewIds.DIGIT_5, ViewIds.START);
		assertEquals("New timer 2700 running", timers());
		assertFalse(controller.get().isFinishing());
		choose(0);
		assertEquals("ACTION_SHOWTIMER", setting());
		assertTrue(controller.get().isFinishing());
		assertEquals(app().getTimerStore().getByIndex(0).getSerial(),
				openedTimer(shadowOf(app()).getNextStartedActivity()));
		controller.pause().stop().destroy();

		// The choice is saved by now, so this second run shows no dialog and the screen finishes
		// as soon as START is pressed.
		controller = Screens.buildActivity(NewTimerActivity.class, shortcut).setup();
		press(controller.get().getWindow().getDecorView(), ViewIds.DIGIT_1, ViewIds.START);
		assertEquals("New timer 2 600 running, New timer 2700 running", timers());
		assertTrue(controller.get().isFinishing());
		assertEquals(app().getTimerStore().getByIndex(0).getSerial(),
				openedTimer(shadowOf(app()).getNextStartedActivity()));
		controller.pause().stop().destroy();
	}

	@Test
	public void theSettingDecidesWhatFollowsANewTimerFromTheMenu() {
		ActivityController<TimerListActivity> controller = Screens.buildActivity(TimerListActivity.class).setup();
		String[][] cases = {{"ACTION_SHOWTIMER", EditTimerActivity.class.getName()},
				{"ACTION_SHOWTIMERLIST", TimerListActivity.class.getName()}, {"ACTION_DONOTHING", null}};
		for (String[] each : cases) {
			PreferenceManager.getDefaultSharedPreferences(app()).edit().putString(ACTION_KEY, each[0]).commit();
			shadowOf(controller.get()).getOptionsMenu().performIdentifierAction(R.id.menu_new_timer, 0);
			idle();
			press(null, ViewIds.DIGIT_1, ViewIds.START);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			Intent next = shadowOf(controller.get()).getNextStartedActivity();
			assertEquals(each[1], next == null ? null : next.getComponent().getClassName());
		}
		assertEquals("New timer 600 running, New timer 2 600 running, New timer 3 600 running", timers());
		controller.pause();
	}

	@Test
	public void editorDigitsFillFromTheMinutesDeleteStepsBackAndTheCursorBlinks() throws Exception {
		ActivityController<NewTimerActivity> controller = Screens.buildActivity(NewTimerActivity.class).setup();
		View root = controller.get().getWindow().getDecorView();
		assertEquals("00:00:00", digits(root));
		// Digits fill from the minutes: 1 and 2 fill the minutes, 3 the tens of seconds and 4 the
		// last cell. The fifth digit, 5, replaces the 4 there, so the field reads 00:12:35.
		press(root, ViewIds.DIGIT_1, ViewIds.DIGIT_2, ViewIds.DIGIT_3, ViewIds.DIGIT_4, ViewIds.DIGIT_5);
		assertEquals("00:12:35", digits(root));
		// Each DELETE clears one cell, stepping back; a DELETE with nothing left to clear keeps
		// 00:00:00.
		for (String afterDelete : new String[] {"00:12:30", "00:12:00", "00:10:00", "00:00:00", "00:00:00"})
			assertEquals(afterDelete, digits(press(root, ViewIds.DELETE)));
		// After those deletes, the next digit lands in the ones cell of the hours, giving
		// 07:00:00.
		assertEquals("07:00:00", digits(press(root, ViewIds.DIGIT_7)));
		// Clearing the 7 and pressing START with a zero time creates no timer and leaves the
		// screen open.
		press(root, ViewIds.DELETE, ViewIds.START);
		assertEquals("", timers());
		assertFalse(controller.get().isFinishing());

		for (String shown : new String[] {"00:00:00", "|00:00:00", "00:00:00"})
			Screens.await(() -> field(root).equals(shown));
		controller.pause().stop().destroy();
	}
}
