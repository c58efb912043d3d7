package mobi.wellato.preference;

import android.preference.ListPreference;
import android.preference.Preference;

import java.io.Serializable;

/**
 * Checks whether a Preference is a ListPreference.
 */
public final class IsListPreference extends a.d.d implements Serializable {
	@Override
	public final Object g_(final Object view) {
		return ((Preference)view) instanceof ListPreference;
	}

	private static long serialVersion;
}
