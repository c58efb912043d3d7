/*
 * Callback that closes the owning EditTimerActivity. Each of its three entry points ends in
 * finish(), whatever row id or event it receives.
 */
package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

public final class FinishEditAction extends a.d.j implements Serializable {
    private final EditTimerActivity activity;

    public FinishEditAction(final EditTimerActivity activity) {
        super();
        if (activity == null) throw new NullPointerException();
        this.activity = activity;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final void a(long rowId) {
        this.activity.finish();
    }

    @Override
    public final void b(long rowId) {
        this.activity.finish();
    }

    @Override
    public final Object g_(Object event) {
        // The event is passed to a.d.p.f, but the result is not used.
        a.d.p.f(event);
        this.activity.finish();
        return a.d.f.a;
    }
}
