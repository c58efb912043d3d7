/*
 * A shared-preference change listener that can also be attached and detached.
 */
package mobi.wellato.preference;

import a.n;

import android.content.SharedPreferences;

public interface PreferenceWatcher extends n, SharedPreferences.OnSharedPreferenceChangeListener {
	void attach();

	void detach();
}
