/*
 * Button handler for the shortcut confirmation dialog. On a press it dismisses the dialog and asks
 * AlarmController to install the launcher shortcut, using the owning fragment's activity as the
 * context.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.DialogInterface;

import java.io.Serializable;

public final class DeleteConfirmAction extends a.d.a_2 implements Serializable {
    private final ConfirmDialogFragment owner;

    public DeleteConfirmAction(final ConfirmDialogFragment owner) {
        super();
        if (owner == null) throw new NullPointerException();
        this.owner = owner;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final Object a(Object _window, Object button) {
        final DialogInterface window = (DialogInterface) _window;
        a.d.p.e(button);
        window.dismiss();
        AlarmController.instance.installShortcut(this.owner.getActivity());
        return a.d.f.a;
    }
}
