/*
 * Returns, boxed as a Boolean, whether its input is a ListPreference; null input yields false.
 */
package mobi.wellato.preference;

import android.preference.ListPreference;

import java.io.Serializable;

public final class IsListPreference extends a.d.d implements Serializable {
	@Override
	public final Object g_(final Object preference) {
		return preference instanceof ListPreference;
	}

	private static long serialVersion;
}
