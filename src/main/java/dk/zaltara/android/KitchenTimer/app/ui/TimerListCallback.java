/*
 * Callback that ignores its argument and posts a fresh RefreshTimersAction through the list
 * fragment's runOnUi. It returns a.d.f.a, like the other actions.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import java.io.Serializable;

public final class TimerListCallback extends a.d.d implements Serializable {
    private static long serialVersion = 0L;
    private final TimerListFragment fragment;

    public TimerListCallback(TimerListFragment fragment) {
        super();
        // A null fragment fails here at construction rather than on the first call.
        if (fragment == null) {
            throw new NullPointerException();
        }
        this.fragment = fragment;
    }

    @Override
    public final Object g_(Object data) {
        // Each tick refreshes the timers on the UI thread.
        this.fragment.runOnUi(new RefreshTimersAction());
        return a.d.f.a;
    }

}
