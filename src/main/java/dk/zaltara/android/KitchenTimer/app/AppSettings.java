/*
 * Reads and writes the app's settings in the default shared preferences and turns stored strings
 * into int codes. Vibrate modes are 0 always, 1 system, 2 never; actions after a new timer are 0
 * show timer, 1 show list, 2 do nothing, 3 ask. A single instance is built by the static block.
 * performAction acts on an action code and reports whether the user must still be asked, which
 * showTimeoutDialog answers with a TimerDialogFragment. initDefaults loads the preference defaults
 * and writes the system default alarm tone in place of the placeholder.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.aa;
import a.ai;
import a.aj;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import dk.zaltara.android.KitchenTimer.XmlResIds;

public final class AppSettings implements a.n {

	public static AppSettings instance = null;

	static {
		// As in the other single-instance classes, this block must follow the instance field, or
		// the field's null initializer would run after it.
		new AppSettings();
	}
	
	private final String askTag;
	private final String vibrateKey;
	private final String alarmToneKey;
	private final String timeoutKey;
	private final String actionKey;
	private final String defaultMarker;
	private final int vibrateAlways;
	private final int vibrateSystem;
	private final int vibrateNever;
	private final int actionShowTimer;
	private final int actionShowList;
	private final int actionDoNothing;
	private final int actionAsk;

	private AppSettings() {
		instance = this;
		askTag = "TAG_ASK_DIALOG";
		vibrateKey = "SETTINGS_VIBRATE";
		alarmToneKey = "SETTINGS_ALARMTONE";
		timeoutKey = "SETTINGS_TIMEOUT";
		actionKey = "SETTINGS_ACTIONAFTERNEWTIMER";
		defaultMarker = "$default$";
		vibrateAlways = 0;
		vibrateSystem = 1;
		vibrateNever = 2;
		actionShowTimer = 0;
		actionShowList = 1;
		actionDoNothing = 2;
		actionAsk = 3;
	}

	private static String getSetting(final Context _context, final String _key, String _default) {
		final aa pref = getPreferences(_context);
		// With a.z.a the given default is returned unchanged; a value that is neither an ai nor
		// a.z.a throws aj.
		if (pref instanceof ai) {
			_default = ((SharedPreferences)((ai)pref).a_3).getString(_key, _default);
		} else {
			final a.z none = a.z.a;
			if (none == null ? pref != null : !none.equals(pref)) {
				throw new aj(pref);
			}
		}
		return _default;
	}

	private boolean performAction (final Context 	_context,
								     final int 	_action,
								     final long		_time) {

		// Ask returns true so the caller shows the choice dialog; every other code is handled here
		// and returns false.
		if (_action == actionAsk) return true;

		// Do nothing, and any code outside 0 to 3, starts no activity.
		if (_action != actionDoNothing) {
			if (_action == actionShowTimer) {
				_context.startActivity(AlarmController.instance.createTimerIntent(_time));
			}
			else if (_action == actionShowList) {
				_context.startActivity(AlarmController.instance.createTimerListIntent());
			}
		}

		return false;
	}

	private static aa getPreferences(final Context _context) {
		// Uses the application context, so the same preferences are read whichever activity or
		// service calls.
		final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(_context.getApplicationContext());
		return null == pref ? a.z.a : new ai(pref);
	}

	public final int getVibrateAlways() { return vibrateAlways; }

	public final int getVibrateMode(final Context _context) {
		final String _vibrate = getSetting(_context, vibrateKey, "VIBRATE_ALWAYS");
		// Missing or unknown text falls back to always: any text other than the system or never
		// values returns 0.
		if (_vibrate == null || !_vibrate.equals("VIBRATE_ALWAYS")) {
			if (_vibrate != null && _vibrate.equals("VIBRATE_SYSTEM")) {
				return vibrateSystem;
			}
			if (_vibrate != null && _vibrate.equals("VIBRATE_NEVER")) {
				return vibrateNever;
			}
		}
		return vibrateAlways;
	}

	public final void setActionMode(final Context _context, final int _action) {
		final String action;
		// An unknown code is written as ACTION_ASK, matching the read side, where unknown text
		// maps to ask.
		if (_action != actionAsk) {
			if (_action == actionDoNothing) {
				action = "ACTION_DONOTHING";
			} else if (_action == actionShowTimer) {
				action = "ACTION_SHOWTIMER";
			} else if (_action == actionShowList) {
				action = "ACTION_SHOWTIMERLIST";
			} else {
				action = "ACTION_ASK";
			}
		} else {
			action = "ACTION_ASK";
		}

		final String _key = actionKey;
		
		final aa pref = getPreferences(_context);
		// With an ai the choice is committed synchronously; with a.z.a nothing is written, and
		// anything else throws aj.
		if (pref instanceof ai) {
			((SharedPreferences)((ai)pref).a_3).edit()
				.putString(_key,  action)
				.commit();
		} else {
			final a.z none = a.z.a;
			if (none == null ? pref != null : !none.equals(pref)) {
				throw new aj(pref);
			}
		}
	}

	public final void showTimeoutDialog(final Fragment fragment, final long _time) {
		final FragmentActivity _activity = fragment.getActivity();

		// The same value serves as the dialog's row id and as the argument to performAction.
		if (performAction(_activity, getActionMode(_activity), _time)) {
			TimerDialogFragment fm = new TimerDialogFragment();
			fm.setRowId(_time);
			fm.show(_activity.getSupportFragmentManager(), askTag);
		}
	}

	public final boolean handleAction(final FragmentActivity _activity, final long _time) {
		return performAction(_activity, getActionMode(_activity), _time);
	}

	public final int getVibrateNever() { return vibrateNever; }

	public final int getActionMode(final Context _context) {
		final String _action = getSetting(_context, actionKey, "ACTION_ASK");
		// Missing or unrecognised text maps to ask, code 3.
		if (_action == null || !_action.equals("ACTION_ASK")) {
			if (_action != null && _action.equals("ACTION_DONOTHING")) {
				return actionDoNothing;
			}
			if (_action != null && _action.equals("ACTION_SHOWTIMER")) {
				return actionShowTimer;
			}
			if (_action != null && _action.equals("ACTION_SHOWTIMERLIST")) {
				return actionShowList;
			}
		}
		return actionAsk;
	}

	public final int getActionShowTimer() { return actionShowTimer; }

	public final long getTimeoutMillis(final Context _context) {
		// The setting is kept in seconds: if a.v.a(...).u() yields 30 for the default "30", the
		// result is 30 × 1000 = 30000 ms.
		return a.v.a(getSetting(_context, timeoutKey, "30")).u() * 1000L;
	}

	public final int getActionShowList() { return actionShowList; }

	public final String getAlarmTone(final Context _context) {
		return getSetting(_context, alarmToneKey, Settings.System.DEFAULT_ALARM_ALERT_URI.toString());
	}

	public final int getActionDoNothing() { return actionDoNothing; }

	public final void initDefaults(final Context _context) {
		// With readAgain false, the XML defaults are applied only the first time.
		PreferenceManager.setDefaultValues(_context, XmlResIds.preferences, false);

		final aa pref = getPreferences(_context);
		if (pref instanceof ai) {
			final SharedPreferences p = (SharedPreferences) ((ai) pref).a_3;
			{
				// A missing key also reads as the marker, so both a fresh install and the
				// placeholder default get the system alarm URI written.
				final String _tone = p.getString(alarmToneKey, defaultMarker);
				final String dm = defaultMarker;
				if (_tone == null ? dm == null : _tone.equals(dm)) {
					p.edit()
						.putString(alarmToneKey, Settings.System.DEFAULT_ALARM_ALERT_URI.toString())
						.commit();
				}
			}
		}
	}
}
