/*
 * Tests of the timer list screen, its long-press context menu and the timer store behind it, all
 * reached through the application from `AlarmController.instance`. The tests build activities with
 * `Screens` and inspect the resulting `ListView` rows, context-menu dialogs and store contents.
 * `timers()` turns the store's order into one comparable string. `row()` captures what a row
 * actually draws. `longPress()` reads or picks from the context menu. As asserted here, running
 * timers come first, ordered by fewest seconds left, and paused timers follow.
 */
package dk.zaltara.android.KitchenTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.EditTimerActivity;
import dk.zaltara.android.KitchenTimer.app.TabletActivity;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;
import dk.zaltara.android.KitchenTimer.app.TimerListActivity;
import dk.zaltara.android.KitchenTimer.widget.TimeDisplay;
import dk.zaltara.android.KitchenTimer.widget.TimerListAdapter;
import java.util.ArrayList;
import java.util.List;
import mobi.wellato.util.Broadcaster;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 6: the timer list, its context menu, and the store's order behind it. */
@RunWith(RobolectricTestRunner.class)
public class TimerListJobTest {
	@Rule
	public final Screens screens = new Screens();

	/**
	 * Reaches the application through the controller singleton instead of `RuntimeEnvironment`, so
	 * these static helpers need no test instance.
	 */
	static TimerApplication app() {
		return AlarmController.instance.getApplication();
	}

	/**
	 * Runs queued main-looper tasks so that posted work, such as showing a dialog or refreshing
	 * the list, happens before the next assertion.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The store's timers in order, as "title seconds-left running|paused". */
	static String timers() {
		StringBuilder out = new StringBuilder();
		// Example output: Rice (100 s, running) and Eggs (300 s, paused) give "Rice 100 running,
		// Eggs 300 paused".
		for (int i = 0; i < app().getTimerStore().size(); i++) {
			CountdownTimer timer = app().getTimerStore().getByIndex(i);
			out.append(i == 0 ? "" : ", ").append(timer.getTitle()).append(' ').append(timer.getSecondsLeft())
					.append(timer.isRunning() ? " running" : " paused");
		}
		return out.toString();
	}

	/** A row as seen: title and its colour, then the time and colour its TimeDisplay draws. */
	static String row(ListView list, int index) {
		View row = list.getChildAt(index);
		TimeDisplay display = row.findViewById(ViewIds.timeDisplay);
		// A row without a `TimeDisplay`, such as the trailing "New timer" row, is read from its
		// first child's text.
		if (display == null)
			return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
		TextView title = row.findViewById(ViewIds.titleText);
		// `%08X` prints the ARGB int as unsigned hex, so the negative int `0xFF66BB6A` appears as
		// "#FF66BB6A".
		final StringBuilder out = new StringBuilder(title.getText() + String.format(" #%08X", title.getCurrentTextColor()));
		// Only this `drawText` overload is overridden. It records each drawn string and its paint
		// colour, so the assertions check what the widget really paints, not a stored field.
		display.onDraw(new Canvas() {
			@Override
			public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
				out.append(' ').append(text.subSequence(start, end)).append(String.format(" #%08X", paint.getColor()));
			}
		});
		return out.toString();
	}

	/**
	 * Fails unless the started intent targets `EditTimerActivity`. Returns the timer id extra, or
	 * -1 when it is absent.
	 */
	static long openedTimer(Intent opened) {
		assertEquals(EditTimerActivity.class.getName(), opened.getComponent().getClassName());
		return opened.getLongExtra(AlarmController.instance.getTimerIdExtra(), -1);
	}

	@Test
	public void listShowsTimersInOrderTicksAndOpensATappedTimer() throws Exception {
		// Three timers, with Rice paused. The list shows Tea (120 s) before Eggs (300 s), paused
		// Rice after them, then the new-timer row. The running rows share one colour and the
		// paused row has another.
		long eggs = app().createTimer("Eggs", 300);
		app().pauseTimer(app().createTimer("Rice", 600));
		app().createTimer("Tea", 120);
		ActivityController<TimerListActivity> controller = Screens.buildActivity(TimerListActivity.class).setup();
		ListView list = controller.get().findViewById(android.R.id.list);
		// Four children: the three timers plus the "New timer" row.
		assertEquals(4, list.getChildCount());
		assertEquals("Tea #FF66BB6A 00:02:00 #FF66BB6A", row(list, 0));
		assertEquals("Eggs #FF66BB6A 00:05:00 #FF66BB6A", row(list, 1));
		assertEquals("Rice #FFBDBDBD 00:10:00 #FFBDBDBD", row(list, 2));
		assertEquals("New timer", row(list, 3));

		// Moves the clock one second on, so Tea's 00:02:00 should tick to 00:01:59 once the list
		// redraws.
		SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
		Screens.await(() -> row(list, 0).contains("00:01:59"));
		assertEquals("Tea #FF66BB6A 00:01:59 #FF66BB6A", row(list, 0));

		// The position follows the displayed order, so index 1 is Eggs, not the first timer
		// created.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		assertEquals(eggs, openedTimer(shadowOf(controller.get()).getNextStartedActivity()));
		// After destroy, the store's observers must hold no list adapter, so a closed screen's
		// adapter no longer receives store changes.
		controller.pause().stop().destroy();
		assertFalse("a closed list's adapter is freed",
				Broadcaster.getObservers(app().getTimerStore()).stream().anyMatch(o -> o instanceof TimerListAdapter));
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletHighlightsTheTappedRow() {
		app().createTimer("Eggs", 300);
		app().createTimer("Rice", 600);
		ActivityController<TabletActivity> controller = Screens.buildActivity(TabletActivity.class).setup();
		ListView list = controller.get().findViewById(android.R.id.list);
		// Tapping row 1 on the large-screen layout should give it a `ColorDrawable` background
		// while row 0 keeps none.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		idle();
		assertNull(list.getChildAt(0).getBackground());
		assertEquals(0xFF37474F, ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());
		controller.pause();
	}

	/** Long-presses a row; picks the named item of its context menu, or returns the items. */
	static List<String> longPress(ListView list, int index, String pick) {
		// The context menu is shown as an `AlertDialog`, which is what the cast below relies on.
		list.getChildAt(index).performLongClick();
		idle();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++)
			items.add(menu.getListView().getAdapter().getItem(i).toString());
		if (pick != null)
			menu.getListView().performItemClick(null, items.indexOf(pick), 0);
		idle();
		return items;
	}

	@Test
	public void contextMenuSelectsStartsPausesAndRestarts() {
		long eggs = app().createTimer("Eggs", 300);
		app().pauseTimer(app().createTimer("Rice", 600));
		ActivityController<TimerListActivity> controller = Screens.buildActivity(TimerListActivity.class).setup();
		ListView list = controller.get().findViewById(android.R.id.list);
		// Row 0 is running Eggs and offers Pause. Row 1 is paused Rice and offers Start in its
		// place.
		assertEquals("[Select, Pause, Restart]", longPress(list, 0, null).toString());
		assertEquals("[Select, Start, Restart]", longPress(list, 1, null).toString());

		longPress(list, 0, "Select");
		assertEquals(eggs, openedTimer(shadowOf(controller.get()).getNextStartedActivity()));
		longPress(list, 0, "Pause");
		assertEquals("Eggs 300 paused, Rice 600 paused", timers());
		longPress(list, 1, "Start");
		// Starting Rice makes it the only running timer, so it moves to row 0 ahead of paused
		// Eggs.
		assertEquals("Rice 600 running, Eggs 300 paused", timers());
		SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 60000);
		// One minute has passed, so a running Rice would be near 540. Restart puts it back to the
		// full 600 seconds, still running.
		longPress(list, 0, "Restart");
		assertEquals("Rice 600 running, Eggs 300 paused", timers());
		controller.pause();
	}

	@Test
	public void storeKeepsOneEntryPerTimerInOrderAndCancelRemovesIt() {
		long eggs = app().createTimer("Eggs", 300);
		long rice = app().createTimer("Rice", 100);
		long soup = app().createTimer("Soup", 200);
		// Created as 300, 100, 200, but the store orders them by seconds left.
		assertEquals("Rice 100 running, Soup 200 running, Eggs 300 running", timers());
		app().pauseTimer(rice);
		app().setTimerName(soup, "Tea");
		// The rename keeps the entry's place. Adding 200 gives Tea 400, which moves it behind
		// Eggs' 300, and paused Rice falls to the end.
		app().addTime(soup, 200);
		assertEquals("Eggs 300 running, Tea 400 running, Rice 100 paused", timers());
		// Paused Rice has the fewest seconds (100) but is skipped, so the next to expire is Eggs,
		// the running timer with the least time left.
		assertEquals(eggs, app().getTimerStore().getNextExpiring(0L).getSerial());
		app().startTimer(rice);
		app().cancelTimer(eggs);
		assertEquals("Rice 100 running, Tea 400 running", timers());
		// Cancel removes the entry entirely, so lookup by row id returns null.
		assertNull(app().getTimerStore().getByRowId(eggs));
	}
}
