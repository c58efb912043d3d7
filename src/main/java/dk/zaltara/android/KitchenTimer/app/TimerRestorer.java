/*
 * Task that reloads saved timers. computeResult loads them from the application's store adapter.
 * onResult then walks the result with a RestoreTimerAction, which stores each timer, and finally
 * notifies the service.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.b.a.bo;

import dk.zaltara.android.KitchenTimer.db.TimerDatabase;

import mobi.wellato.os.BackgroundTask;

public final class TimerRestorer extends BackgroundTask {
    private final TimerApplication application;

    public TimerRestorer(final TimerApplication application) {
        super();
        if (application == null) throw new NullPointerException();
        this.application = application;
    }

    public final TimerApplication getApplication() {
        return this.application;
    }

    @Override
    public final Object computeResult() {
        Object _returnObject;
        {
            final TimerDatabase _storeAdapter = this.application.getTimerStoreAdapter();
            _returnObject = _storeAdapter.loadTimers();
        }
        return _returnObject;
    }

    @Override
    public final void onResult(Object data) {
        // The loaded result must be a bo, otherwise the cast throws.
        final bo _memCursor    = (bo) data;
        final a.d.d _1    = new RestoreTimerAction(this);
        _memCursor.b(_1);
        this.application.notifyService();
    }
}
