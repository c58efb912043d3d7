/*
 * Tests of the preferences screen: the values stored through its rows and dialogs, and how
 * `AppSettings` reads them back. `tap` finds a row by preference key and clicks it. `pick` then
 * clicks an entry in the list dialog that opens and returns the row's new summary. `summary` reads
 * a summary without clicking. Further tests cover the alarm tone picker's result, defaults when
 * nothing is stored, fallbacks for unknown stored strings, and keeping stored values over a new
 * start.
 */
package dk.zaltara.android.KitchenTimer.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;
import dk.zaltara.android.KitchenTimer.Screens;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 10: the preferences screen, as stored and as AppSettings reads it back. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesJobTest {
	@Rule
	public final Screens screens = new Screens();

	private static final String VIBRATE = "SETTINGS_VIBRATE", TONE = "SETTINGS_ALARMTONE",
			TIMEOUT = "SETTINGS_TIMEOUT", ACTION = "SETTINGS_ACTIONAFTERNEWTIMER";
	private static final String SYSTEM_ALARM = Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
	/**
	 * The same `AppSettings` instance serves every read in these tests, each with the context
	 * passed in.
	 */
	private final AppSettings settings = AppSettings.instance;

	private static PreferencesActivity open() {
		PreferencesActivity screen = Screens.buildActivity(PreferencesActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return screen;
	}

	/** Taps the row of the preference with this key, as the user does on the screen's list. */
	private static Preference tap(PreferencesActivity screen, String key) {
		ListView rows = screen.getListView();
		for (int i = 0; i < rows.getCount(); i++) {
			Preference row = (Preference) rows.getItemAtPosition(i);
			if (key.equals(row.getKey())) {
				// Clicks by position with a null view. The preference's own click handling then
				// opens its dialog or picker.
				rows.performItemClick(null, i, i);
				ShadowLooper.idleMainLooper();
				return row;
			}
		}
		// A key with no row fails the test and names the key.
		throw new AssertionError("no row " + key);
	}

	/** Opens a list preference and picks the entry at this position in its dialog. */
	private static String pick(PreferencesActivity screen, String key, int entry) {
		Preference row = tap(screen, key);
		// Assumes the list preference's choice dialog is the most recently created dialog.
		ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		choices.performItemClick(null, entry, entry);
		ShadowLooper.idleMainLooper();
		return String.valueOf(row.getSummary());
	}

	private static String summary(PreferencesActivity screen, String key) {
		return String.valueOf(screen.getPreferenceManager().findPreference(key).getSummary());
	}

	@Test
	public void listChoicesAreStoredReadBackAndShownAsSummaries() {
		// The first start (launcher screen) stores the defaults; the tone becomes the system alarm.
		Screens.buildActivity(TimerListActivity.class).setup();
		PreferencesActivity screen = open();
		assertEquals(SYSTEM_ALARM, settings.getAlarmTone(screen));
		assertEquals("Always", summary(screen, VIBRATE));
		assertEquals("30 seconds", summary(screen, TIMEOUT));
		assertEquals("Ask", summary(screen, ACTION));

		// Entry positions map to choices: vibrate 2 is "Never", timeout 3 is "2 minutes", which
		// reads back as 120000 ms, and action 2 is "Show the timer list".
		assertEquals("Never", pick(screen, VIBRATE, 2));
		assertEquals("2 minutes", pick(screen, TIMEOUT, 3));
		assertEquals("Show the timer list", pick(screen, ACTION, 2));
		assertEquals(settings.getVibrateNever(), settings.getVibrateMode(screen));
		assertEquals(120000L, settings.getTimeoutMillis(screen));
		assertEquals(settings.getActionShowList(), settings.getActionMode(screen));

		// Opened again, each list shows what was chosen.
		screen = open();
		assertEquals("Never", summary(screen, VIBRATE));
		assertEquals("2 minutes", summary(screen, TIMEOUT));
		assertEquals("Show the timer list", summary(screen, ACTION));
	}

	@Test
	public void alarmToneChosenInThePickerIsWhatAppSettingsReads() {
		Screens.buildActivity(TimerListActivity.class).setup();
		PreferencesActivity screen = open();
		tap(screen, TONE);
		// The picker must be started for a result and preselect the current tone, here the system
		// alarm URI.
		Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		assertEquals(Uri.parse(SYSTEM_ALARM), picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

		Uri chosen = Uri.parse("content://media/internal/audio/media/7");
		// Delivers a picked URI as the picker would. The screen must store it so that
		// `getAlarmTone` returns it.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
		assertEquals(chosen.toString(), settings.getAlarmTone(screen));
	}

	@Test
	public void missingAndUnknownValuesFallBackAndANewStartKeepsChoices() {
		Context context = RuntimeEnvironment.getApplication();
		// Nothing stored yet: the code's own defaults.
		assertEquals(SYSTEM_ALARM, settings.getAlarmTone(context));
		// 30000 ms is the 30-second default.
		assertEquals(30000L, settings.getTimeoutMillis(context));

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		prefs.edit().putString(VIBRATE, "VIBRATE_LOUDLY").putString(ACTION, "ACTION_DANCE")
				.putString(TONE, "content://media/internal/audio/media/3").commit();
		// Unknown strings fall back: "VIBRATE_LOUDLY" reads as always, "ACTION_DANCE" reads as
		// mode 3, and setting the unknown mode 42 stores "ACTION_ASK".
		assertEquals(settings.getVibrateAlways(), settings.getVibrateMode(context));
		assertEquals(3, settings.getActionMode(context)); // ask
		settings.setActionMode(context, 42);
		assertEquals("ACTION_ASK", prefs.getString(ACTION, null));

		// A start with values already stored leaves them as they are.
		Screens.buildActivity(TimerListActivity.class).setup();
		// The start of a new launcher screen leaves already stored values as they are, even the
		// unknown vibrate string.
		assertEquals("content://media/internal/audio/media/3", settings.getAlarmTone(context));
		assertEquals("VIBRATE_LOUDLY", prefs.getString(VIBRATE, null));
	}
}
