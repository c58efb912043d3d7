/*
 * Click listener that opens the timer list from the given activity. It uses AlarmController's
 * intent, so large screens get the tablet activity.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class TimerListClickListener implements View.OnClickListener {
    private final Activity activity;

    public TimerListClickListener(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = AlarmController.instance.createTimerListIntent();
        this.activity.startActivity(intent);
    }
}
