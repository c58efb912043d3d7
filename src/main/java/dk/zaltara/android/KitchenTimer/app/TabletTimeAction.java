package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

/**
 * Callback that passes a time value to the tablet activity as its row id.
 */
public final class TabletTimeAction extends a.d.j implements Serializable {

	private static long serialVersionUID = 0L;
	private final TabletActivity activity;
	
	public TabletTimeAction(final TabletActivity activity) {
		if (null == activity) throw new NullPointerException();
		this.activity = activity;
	}
	
	@Override
	public final void a(final long _time) {
		activity.setRowId(_time);
	}
	
	@Override
	public final void b(final long _time) {
		// Both entry points go the same way, so either overload sets the row id.
		a(_time);
	}
	
	@Override
	public final Object g_(Object _argn1_) {
		a(a.d.p.f(_argn1_));
		return a.d.f.a;
	}
}
