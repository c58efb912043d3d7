/*
 * Item handler for the action-choice list. The button argument, converted to an int by a.d.p.e, is
 * the chosen position, which is passed to onItemSelected.
 */
package dk.zaltara.android.KitchenTimer.app;

import java.io.Serializable;

public final class SelectionAction extends a.d.a_2 implements Serializable {
    private final TimerDialogFragment dialog;

    public SelectionAction(final TimerDialogFragment dialog) {
        super();
        if (dialog == null) throw new NullPointerException();
        this.dialog = dialog;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final Object a(Object window, Object button) {
        final int select = a.d.p.e(button);
        this.dialog.onItemSelected(select);
        return a.d.f.a;
    }
}
