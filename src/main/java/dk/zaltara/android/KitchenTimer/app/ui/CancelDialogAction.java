/*
 * Dialog-button callback: casts its first argument to a DialogInterface, passes the second to
 * a.d.p.e, cancels the dialog and returns a.d.f.a.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.content.DialogInterface;

import java.io.Serializable;

public final class CancelDialogAction extends a.d.a_2 implements Serializable {
    private static long serialVersion = 0L;

    @Override
    public final Object a(Object dialogObject, Object which) {
        DialogInterface dialog = (DialogInterface) dialogObject;
        a.d.p.e(which);
        dialog.cancel();
        return a.d.f.a;
    }

}
