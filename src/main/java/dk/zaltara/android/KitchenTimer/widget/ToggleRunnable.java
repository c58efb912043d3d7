/*
 * Applies the stored cursor-shown flag to the owner's EditTime and invalidates it so the view
 * redraws; b and c both delegate to a, with b returning a.d.f.a, and a null owner is refused.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.d.o;

import java.io.Serializable;

public final class ToggleRunnable extends o implements Serializable {
	private final ToggleFunction owner;
	private final boolean enabled;

	private static long serialVersion;

	@Override
	public final void a() {
		this.owner.getTime().setCursorShown(this.enabled);
		this.owner.getTime().invalidate();
	}

	@Override
	public final Object b() {
		this.a();
		return a.d.f.a;
	}

	@Override
	public final void c() {
		this.a();
	}


	public ToggleRunnable(final ToggleFunction owner, final boolean value) {
		super();
		if (owner == null)
			throw new NullPointerException();

		this.owner = owner;
		this.enabled = value;
	}
}
