package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

/**
 * Callback that ends the dialog flow for the owner's activity, whatever argument it is given.
 */
public final class TimerStopAction extends a.d.d implements Serializable {
	
	private final TimerOwner owner;
	
	public TimerStopAction(final TimerOwner o) {
		if (null == o) throw new NullPointerException();
		this.owner = o;
	}
	
	@Override
	public final Object g_(Object arg) {
		AlarmController.instance.showCreateShortcut(this.owner.getActivity());
		return a.d.f.a;
	}

	private static long serialVersionUID = 0L;
}
