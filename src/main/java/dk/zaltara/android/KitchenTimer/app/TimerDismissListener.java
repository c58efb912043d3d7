/*
 * Button callback that dismisses the dialog it receives and then offers the home-screen shortcut
 * for the owner's activity; a null owner is rejected.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.DialogInterface;
import java.io.Serializable;

public final class TimerDismissListener extends a.d.a_2 implements Serializable {

	private final TimerOwner owner;
	
	public TimerDismissListener(final TimerOwner o) {
		if (null == o) throw new NullPointerException();
		this.owner = o;
	}
	
	@Override
	public final Object a(final Object _dialog,
								final Object button) {
		// The first argument must be a DialogInterface, or this throws ClassCastException.
		DialogInterface dialog = (DialogInterface)_dialog;
		a.d.p.e(button);
		dialog.dismiss();
		AlarmController.instance.showCreateShortcut(owner.getActivity());
		return a.d.f.a;
	}

	private static long serialVersionUID = 0L;
}
