/*
 * Click action that opens an AddTimeDialog for the screen's timer id, whatever the timer's state.
 * It shows the dialog under the add-time tag, sets no target fragment, and returns a.d.f.a.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import java.io.Serializable;

public final class ShowAddTimeDialogAction extends a.d.d implements Serializable {
    private static long serialVersion = 0L;
    private final TimerFragment screen;

    public ShowAddTimeDialogAction(TimerFragment screen) {
        super();
        if (screen == null) {
            throw new NullPointerException();
        }
        this.screen = screen;
    }

    @Override
    public final Object g_(Object view) {
        TimerFragment owner = this.screen;
        AddTimeDialog dialog = new AddTimeDialog();
        dialog.setRowId(owner.getTimerId());
        dialog.show(owner.getFragmentManager(), TimerDialogTags.instance.getTagAddTime());
        return a.d.f.a;
    }

}
