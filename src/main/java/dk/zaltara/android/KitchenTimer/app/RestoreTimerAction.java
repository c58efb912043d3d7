/*
 * Handles one timer during a restore: each CountdownTimer passed to g_ is stored in the
 * application's timer list and then logged. TimerRestorer creates it and hands it to the b method
 * of the loaded result.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.b.b.bh;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.DebugLog;

import java.io.Serializable;

public final class RestoreTimerAction extends a.d.d implements Serializable {

    private final TimerRestorer provider;

    public RestoreTimerAction(final TimerRestorer provider) {
        super();
        if (provider == null) throw new NullPointerException();
        this.provider = provider;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final Object g_(Object _timer) {
        // The argument must be a CountdownTimer, otherwise the cast throws.
        final CountdownTimer timer = (CountdownTimer) _timer;
        this.provider.getApplication().getTimerList().store(timer);
        DebugLog.log(new bh().h("Restored timer ").h(timer.toString()).toString());
        return a.d.f.a;
    }
}
