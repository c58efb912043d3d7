/*
 * Casts its input to a.j and returns the result of calling b on it.
 */
package dk.zaltara.android.KitchenTimer.widget;

import java.io.Serializable;

public final class ValueUnwrapFunction extends a.d.d implements Serializable {
	@Override
	public final Object g_(final Object action) {
		return ((a.j)action).b();
	}

	private static long serialVersion;
}
