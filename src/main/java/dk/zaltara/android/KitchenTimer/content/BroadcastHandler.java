package dk.zaltara.android.KitchenTimer.content;

import a.aj;
import a.n;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.TimerBroadcasts;

public class BroadcastHandler extends BroadcastReceiver implements n {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String alarmAction = TimerBroadcasts.instance.getTimerExpiredAction();
        // An alarm broadcast takes the wake lock, restarts the service, and then opens the alarm
        // screen for the row id carried in the extra. The id is -1 when the extra is missing.
        if (action == null ? alarmAction == null : action.equals(alarmAction)) {
            AlarmController.instance.getApplication().acquireWakeLock();
            long id = intent.getLongExtra(TimerBroadcasts.instance.getTimerRowIdExtra(), -1L);
            context.startService(TimerBroadcasts.instance.createServiceIntent(context));
            Intent dialogIntent = AlarmController.instance.createTimerIntent(id);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
            // from a receiver context and not from an activity.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialogIntent);
        } else {
            // Only the alarm action and boot-completed are expected; any other action throws.
            if (action == null || !action.equals("android.intent.action.BOOT_COMPLETED")) {
                throw new aj(action);
            }
            AlarmController.instance.getApplication().acquireWakeLock();
            context.startService(TimerBroadcasts.instance.createServiceIntent(context));
        }
    }

}
