package dk.zaltara.android.KitchenTimer.app;

import dk.zaltara.android.KitchenTimer.Strings;

import java.io.Serializable;

public final class SaveNewTimerAction extends a.d.c implements Serializable {
    private final NewTimerActivity activity;

    public SaveNewTimerAction(final NewTimerActivity activity) {
        super();
        if (activity == null) throw new NullPointerException();
        this.activity = activity;
    }

    private static long serialVersionUID    = 0L;
    /**
     * Creates the timer with the default name and the editor's seconds, then passes it to the
     * configured action. When handled, a cancel dialog for the new row is shown and the activity
     * stays open. Otherwise the activity finishes at once.
     */
    @Override
    public final Object b() {
        int seconds = this.activity.getTimeEditor().getSeconds();
        final String defaultName = this.activity.getResources().getText(Strings.newTimerName).toString();
        long rowId = AlarmController.instance.getApplication().createTimer(defaultName, seconds);
        Object _returnObject;
        {
            final boolean handled  = AppSettings.instance.handleAction(this.activity, rowId);
            if (handled) {
                final CancelableTimerDialog cancelDialog = new CancelableTimerDialog();
                cancelDialog.setRowId(rowId);
                cancelDialog.show(this.activity.getSupportFragmentManager(), AlarmIntentConstants.instance.getAskDialogTag());
                _returnObject = a.d.f.a;
            }
            else {
                this.activity.finish();
                _returnObject = a.d.f.a;
            }
        }
        return _returnObject;
    }
}
