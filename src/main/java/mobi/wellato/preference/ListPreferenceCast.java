/*
 * Casts its input to ListPreference and returns it; null passes through, other types throw
 * ClassCastException.
 */
package mobi.wellato.preference;

import android.preference.ListPreference;

import java.io.Serializable;

public final class ListPreferenceCast extends a.d.d implements Serializable {
	@Override
	public final Object g_(final Object preference) {
		return (ListPreference)preference;
	}

	private static long serialVersion;
}
