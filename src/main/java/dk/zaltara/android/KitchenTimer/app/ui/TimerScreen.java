package dk.zaltara.android.KitchenTimer.app.ui;

import android.app.Activity;
import android.view.View;

import dk.zaltara.android.KitchenTimer.app.CommonFragmentActivity;

/**
 * A screen exposes its view lookup, UI runner and host activity so that actions can drive it.
 */
public abstract interface TimerScreen extends a.n {
    public abstract View findView(int id);

    public abstract void runOnUi(a.j action);

    public abstract CommonFragmentActivity getCommonActivity();

    public abstract void setActivity(Activity activity);

}
