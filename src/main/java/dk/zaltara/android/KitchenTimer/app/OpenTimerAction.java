/*
 * Callback that opens a single timer from the list. Every entry point ends in a, which gets the
 * timer intent for that row id from AlarmController and starts it from the TimerListActivity.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.Intent;

import java.io.Serializable;

public final class OpenTimerAction extends a.d.j implements Serializable {
    private final TimerListActivity activity;

    public OpenTimerAction(final TimerListActivity activity) {
        super();
        if (activity == null) throw new NullPointerException();
        this.activity = activity;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final void a(long rowId) {
        final Intent intent = AlarmController.instance.createTimerIntent(rowId);
        this.activity.startActivity(intent);
    }

    @Override
    public final void b(long rowId) {
        this.a(rowId);
    }

    @Override
    public final Object g_(Object id) {
        // g_ receives the row id as an Object; a.d.p.f returns the long that a needs.
        final long rowId = a.d.p.f(id);
        this.a(rowId);
        return a.d.f.a;
    }
}
