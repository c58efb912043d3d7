/*
 * Looks up, through the watcher's PreferenceManager, the preference whose key is the input string;
 * a key with no matching preference gives null, and the watcher must be non-null and a
 * PreferenceActivity.
 */
package mobi.wellato.preference;

import android.preference.PreferenceActivity;

import java.io.Serializable;

public final class PreferenceFinder extends a.d.d implements Serializable {
	private final PreferenceWatcher activity;

	@Override
	public final Object g_(final Object key) {
		return ((PreferenceActivity)this.activity).getPreferenceManager().findPreference((String)key);
	}


	public PreferenceFinder(final PreferenceWatcher activity) {
		super();
		if (activity == null)
			throw new NullPointerException();

		this.activity = activity;
	}

	private static long serialVersion;
}
