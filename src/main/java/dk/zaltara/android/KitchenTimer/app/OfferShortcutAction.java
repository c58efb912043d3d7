package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

/**
 * Callback that offers the home-screen shortcut when the owner, the what's-new dialog, is cancelled,
 * whatever argument it is given.
 */
public final class OfferShortcutAction extends a.d.d implements Serializable {
	
	private final TimerOwner owner;
	
	public OfferShortcutAction(final TimerOwner o) {
		// A null owner is rejected up front, so g_ can use it unchecked.
		if (null == o) throw new NullPointerException();
		this.owner = o;
	}
	
	@Override
	public final Object g_(Object arg) {
		// The activity is taken from the owner when called, not when constructed.
		AlarmController.instance.showCreateShortcut(this.owner.getActivity());
		return a.d.f.a;
	}

	private static long serialVersionUID = 0L;
}
