/*
 * Button handler that only dismisses the dialog it is given. The button is passed to a.d.p.e, and
 * that result is ignored.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.DialogInterface;

import java.io.Serializable;

public final class DismissDialogAction extends a.d.a_2 implements Serializable {
    private static long serialVersionUID    = 0L;
    @Override
    public final Object a(Object _window, Object button) {
        final DialogInterface window = (DialogInterface) _window;
        a.d.p.e(button);
        window.dismiss();
        return a.d.f.a;
    }
}
