/*
 * Keeps one shared instance, made in the static block, that builds the app's intents and shows its
 * first-run dialogs. Most methods read the TimerApplication passed to setApplication, so it must
 * be set before createTimerListIntent, createTimerIntent, installShortcut, attachTimerView or the
 * dialog methods are called; until then the field is null. The screen size reported by the
 * application picks between the tablet activity and the phone activities. showWhatsNew and
 * showCreateShortcut chain: when there is nothing new to show, the shortcut offer is tried
 * instead.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;

import dk.zaltara.android.KitchenTimer.Drawables;
import dk.zaltara.android.KitchenTimer.Strings;

/**
 *
 * Handles intent creation and other slightly application-specific stuff
 *
 *
 */
public final class AlarmController implements a.n {
    /**
     * Assigned by the static block below; the constructor is private, so this class creates no
     * other instance.
     */
    public static AlarmController instance  = null;

    static {
        instance = new AlarmController();
    }

    /**
     * Fragment tags used to look for a dialog already on screen, so the what's-new and shortcut
     * dialogs are not added twice.
     */
    private final String whatsNewTag = "TAG_WHATS_NEW";
    private final String shortcutTag = "TAG_CREATE_SHORTCUT";

    private AlarmController() {
    }

    private TimerApplication application    = null;
    public TimerApplication getApplication() {
        return this.application;
    }
    public void setApplication(TimerApplication value) {
        this.application    = value;
    }

    /**
     * Builds the launcher shortcut payload. The inner intent opens NewTimerActivity with the
     * add-alarm action, and the outer intent carries it plus the shortcut name and icon as extras.
     * The outer intent has no action here; installShortcut sets one.
     */
    public static Intent createShortcutIntent(final Context context) {
        final Intent intent = new Intent(context, NewTimerActivity.class);
        intent.setAction(AlarmIntentConstants.instance.getAddAlarmAction());

        final Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(Strings.newTimerName));
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, Drawables.shortcutIcon));

        return shortcutIntent;
    }

    public void installShortcut(final Context context) {
        final Intent broadcastIntent = createShortcutIntent(context);
        // The outer intent gets the launcher's install-shortcut action only here, and is then
        // broadcast through the application.
        broadcastIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        this.application.sendBroadcast(broadcastIntent);
    }

    /**
     * Actions set on the intents built below; only the single-timer action has a getter.
     */
    private final String showTimerAction     = "show_timer";
    private final String showTimerListAction = "show_timerlist";

    public final String getShowTimerAction() {
        return this.showTimerAction;
    }

    /**
     * Extra key under which createTimerIntent stores the timer's row id.
     */
    private final String timerIdExtra       = "extra_timer_id";
    public final String getTimerIdExtra() {
        return this.timerIdExtra;
    }

    public static View.OnClickListener createClickListener(final Activity activity) {
        return new TimerListClickListener(activity);
    }

    /**
     * Large screens go to TabletActivity and others to TimerListActivity. CLEAR_TOP closes any
     * activities above an existing instance of the target in the task, so no new instance is
     * stacked on top.
     */
    public Intent createTimerListIntent() {
        Intent intent;
        if (this.application.isLargeScreen()) {
            intent = new Intent(this.application, TabletActivity.class);
        }
        else {
            intent = new Intent(this.application, TimerListActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(this.showTimerListAction);
        return intent;
    }

    /**
     * Uses the same screen-size choice, but phones get EditTimerActivity. REORDER_TO_FRONT moves
     * an existing instance to the front instead of starting another.
     */
    public Intent createTimerIntent(final long rowId) {
        Intent intent;
        if (this.application.isLargeScreen()) {
            intent = new Intent(this.application, TabletActivity.class);
        }
        else {
            intent = new Intent(this.application, EditTimerActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setAction(this.showTimerAction);
        intent.putExtra(this.timerIdExtra, rowId);
        return intent;
    }

    public void attachTimerView(final Activity activity, final LinearLayout parent) {
        this.application.addLayout(activity, parent);
    }

    /**
     * Does nothing while a fragment with the what's-new tag exists. Otherwise the store adapter
     * decides between showing the TimerOwner dialog and falling through to the shortcut offer.
     */
    public void showWhatsNew(final FragmentActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag(whatsNewTag) == null) {
            if (this.application.getTimerStoreAdapter().shouldShowWhatsNew()) {
                TimerOwner timerOwner = new TimerOwner();
                timerOwner.show(activity.getSupportFragmentManager(), whatsNewTag);
            }
            else {
                // nothing new to show, so offer the shortcut instead
                showCreateShortcut(activity);
            }
        }
    }

    /**
     * Shows the shortcut confirm dialog only when none is present under its tag and the store
     * adapter says to offer it. In every other case it does nothing.
     */
    public void showCreateShortcut(final FragmentActivity activity) {
        if (activity.getSupportFragmentManager().findFragmentByTag(shortcutTag) == null) {
            if (this.application.getTimerStoreAdapter().shouldOfferShortcut()) {
                ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                confirmDialog.show(activity.getSupportFragmentManager(), shortcutTag);
            }
        }
    }
}
