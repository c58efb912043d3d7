/*
 * Forwards a positive-button press to the click listener set on the TimeEditorDialog, passing the
 * dialog itself and BUTTON_POSITIVE.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.DialogInterface;

import java.io.Serializable;

public final class PositiveClickAction extends a.d.c implements Serializable {
    private final TimeEditorDialog listener;

    /**
     * The dialog may not be null; the constructor throws NullPointerException for it.
     */
    public PositiveClickAction(final TimeEditorDialog listener) {
        super();
        if (listener == null) throw new NullPointerException();
        this.listener = listener;
    }

    private static long serialVersionUID    = 0L;
    @Override
    public final Object b() {
        Object _returnObject;
        {
            // With no listener set, the press is dropped and nothing is called.
            if (this.listener.getClickListener() == null) {
                _returnObject = a.d.f.a;
            }
            else {
                this.listener.getClickListener().onClick(this.listener, DialogInterface.BUTTON_POSITIVE);
                _returnObject = a.d.f.a;
            }
        }
        return _returnObject;
    }
}
