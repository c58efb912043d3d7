/*
 * Callback for the tablet screen. Each entry point makes TabletActivity show its next timer,
 * whatever row id or event it receives.
 */
package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

public final class RefreshTabletAction extends a.d.j implements Serializable {
    private final TabletActivity activity;

    public RefreshTabletAction(final TabletActivity activity) {
        super();
        if (activity == null) throw new NullPointerException();
        this.activity = activity;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final void a(long rowId) {
        this.activity.showNextTimer();
    }

    @Override
    public final void b(long rowId) {
        this.activity.showNextTimer();
    }

    @Override
    public final Object g_(Object event) {
        // The event only goes through a.d.p.f, and the result is ignored.
        a.d.p.f(event);
        this.activity.showNextTimer();
        return a.d.f.a;
    }
}
