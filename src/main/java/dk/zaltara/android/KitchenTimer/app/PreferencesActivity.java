/*
 * Shows the preference screen loaded from an XML resource and keeps each list preference's summary
 * equal to its chosen entry whenever a value changes. onResume and onPause hand their work to
 * PreferenceBinder, and attach and detach reach the framework's onResume and onPause directly.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import dk.zaltara.android.KitchenTimer.XmlResIds;
import mobi.wellato.preference.PreferenceBinder;
import mobi.wellato.preference.PreferenceWatcher;

/**
 * Setup preferences wrapper.
 */
public class PreferencesActivity extends PreferenceActivity
 implements a.n, PreferenceWatcher {

  @Override
  public final void attach() {
    super.onResume();
  }

  @Override
  public final void detach() {
    super.onPause();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(XmlResIds.preferences);
  }

  @Override
  public void onPause() {
    // super.onPause is not called here; detach is left to the binder to call.
    PreferenceBinder.unbindPreferences(this);
  }

  @Override
  public void onResume() {
    // Likewise super.onResume is reached only through attach.
    PreferenceBinder.bindPreferences(this);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // A key that is not on this screen gives null, which fails the instanceof test, so nothing
    // changes.
    Preference pref = getPreferenceManager().findPreference(key);
    if (pref instanceof ListPreference) {
      ListPreference listPref = (ListPreference) pref;
      // getEntry returns the display label of the current value, not the stored value.
      listPref.setSummary(listPref.getEntry());
    }
  }
}
