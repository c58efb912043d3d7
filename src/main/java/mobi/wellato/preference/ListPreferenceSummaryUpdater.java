/*
 * Sets a ListPreference's summary to the display text of its selected entry, then returns a.d.f.a.
 */
package mobi.wellato.preference;

import android.preference.ListPreference;

import java.io.Serializable;

public final class ListPreferenceSummaryUpdater extends a.d.d implements Serializable {
	@Override
	public final Object g_(final Object view) {
		((ListPreference)view).setSummary(((ListPreference)view).getEntry());
		return a.d.f.a;
	}

	private static long serialVersion;
}
