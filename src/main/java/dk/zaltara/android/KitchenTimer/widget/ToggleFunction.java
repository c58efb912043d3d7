/*
 * Compares the boolean read from the input with the EditTime's cursor-shown state; only if they
 * differ is a ToggleRunnable posted to the view's message queue and post's result returned,
 * otherwise a.d.f.a.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.d.p;

import java.io.Serializable;

import mobi.wellato.Listeners;

public final class ToggleFunction extends a.d.d implements Serializable {
	private final EditTime time;

	@Override
	public final Object g_(final Object value) {
		final boolean enabled = p.a(value);
		return this.getTime().isCursorShown() == enabled ?
				a.d.f.a : Boolean.valueOf(this.getTime().post(Listeners.createRunnable(new ToggleRunnable(this, enabled))));
	}

	public final EditTime getTime() {
		return this.time;
	}


	public ToggleFunction(final EditTime time) {
		super();
		if (time == null)
			throw new NullPointerException();

		this.time = time;
	}

	private static long serialVersion;
}
