/*
 * Single shared instance that holds the action strings, the extra key, the notification icon and
 * the notification id shared by the timer service, its alarm broadcasts and the ongoing
 * notification.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.Context;
import android.content.Intent;

import dk.zaltara.android.KitchenTimer.Drawables;
import dk.zaltara.android.KitchenTimer.Ids;

public final class TimerBroadcasts implements a.n {
    public static TimerBroadcasts instance  = null;

    static {
        instance    = new TimerBroadcasts();
    }

    private TimerBroadcasts() {
    }

    /**
     * Action of the broadcast that the worker's alarm fires when a timer expires; the timer's
     * serial goes in the row-id extra below.
     */
    private final String timerExpiredAction = "dk.zaltara.android.intent.kitchentimer.timer_expired";

    public final String getTimerExpiredAction() {
        return this.timerExpiredAction;
    }

    private final String timerRowIdExtra    = "timerrowid";

    public final String getTimerRowIdExtra() {
        return this.timerRowIdExtra;
    }

    private final String updateAction = "dk.zaltara.android.intent.kitchentimer.update";

    public final String getUpdateAction() {
        return this.updateAction;
    }

    private final int iconResource  = Drawables.notificationIcon;

    public final int getIconResource() {
        return this.iconResource;
    }

    private final int notificationId    = Ids.notification;

    public final int getNotificationId() {
        return this.notificationId;
    }

    /**
     * Builds the intent that starts TimerService with the update action. TimerServiceWorker logs
     * any other action as unknown.
     */
    public final Intent createServiceIntent(final Context context) {
        final Intent serviceIntent = new Intent(context, TimerService.class);
        serviceIntent.setAction(this.updateAction);
        return serviceIntent;
    }
}
