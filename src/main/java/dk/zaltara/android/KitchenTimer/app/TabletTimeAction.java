package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

/**
 * Callback that passes a row id to the tablet activity, which shows that timer.
 */
public final class TabletTimeAction extends a.d.j implements Serializable {

	private static long serialVersionUID = 0L;
	private final TabletActivity activity;
	
	public TabletTimeAction(final TabletActivity activity) {
		if (null == activity) throw new NullPointerException();
		this.activity = activity;
	}
	
	@Override
	public final void a(final long rowId) {
		activity.setRowId(rowId);
	}
	
	@Override
	public final void b(final long rowId) {
		// Both entry points go the same way, so either overload sets the row id.
		a(rowId);
	}
	
	@Override
	public final Object g_(Object rowId) {
		a(a.d.p.f(rowId));
		return a.d.f.a;
	}
}
