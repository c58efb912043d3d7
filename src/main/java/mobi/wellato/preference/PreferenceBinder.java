/*
 * Static helpers that connect a PreferenceWatcher, which must also be a PreferenceActivity, to its
 * shared preferences: binding attaches it, fills in list preference summaries and registers it for
 * change callbacks, and unbinding detaches and unregisters it. Call bind and unbind as a pair so
 * the registration is undone.
 */
package mobi.wellato.preference;

import a.b.a.ai;
import a.b.a.aw;
import a.b.o;
import a.b.v;

import android.content.SharedPreferences;
import android.preference.PreferenceActivity;

public abstract class PreferenceBinder {
	public static void bindPreferences(final PreferenceWatcher activity) {
		activity.attach();
		// Shows the selected entry of every stored list preference as its summary.
		((ai)((o)((o)v.a(((PreferenceActivity)activity).getPreferenceManager().getSharedPreferences().getAll().keySet())
				.i()
				.a(new PreferenceFinder(activity), aw.a_3.a()))
				.i(new IsListPreference()))
				.a(new ListPreferenceCast(), aw.a_3.a())
		).b(new ListPreferenceSummaryUpdater());

		getSharedPreferences(activity).registerOnSharedPreferenceChangeListener(activity);
	}

	public static void unbindPreferences(final PreferenceWatcher activity) {
		activity.detach();
		getSharedPreferences(activity).unregisterOnSharedPreferenceChangeListener(activity);
	}

	private static SharedPreferences getSharedPreferences(final PreferenceWatcher activity) {
		return ((PreferenceActivity)activity).getPreferenceManager().getSharedPreferences();
	}
}
