package dk.zaltara.android.KitchenTimer.app.ui;

import java.io.Serializable;

public final class ShowPickerAction extends a.d.d implements Serializable {
    private static long serialVersion = 0L;
    private final TimerListFragment editor;

    public ShowPickerAction(TimerListFragment editor) {
        super();
        if (editor == null) {
            throw new NullPointerException();
        }
        this.editor = editor;
    }

    @Override
    public final Object g_(Object data) {
        // Each tick refreshes the timers on the UI thread.
        this.editor.runOnUi(new ResetAction());
        return a.d.f.a;
    }

}
