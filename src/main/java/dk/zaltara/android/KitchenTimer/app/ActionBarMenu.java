package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import dk.zaltara.android.KitchenTimer.Ids;

/**
 * Action bar variant of MenuDelegate, chosen by ActivityBridge on API 11 or later. Visibility toggles
 * and refreshes do nothing here.
 */
public final class ActionBarMenu implements a.n, MenuDelegate {
    private final Activity activity;

    public ActionBarMenu(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final MenuItem addMenuItem(Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
        final MenuItem item = menu.add(groupId, actionId, order, labelId);
        // 4 | 1 is SHOW_AS_ACTION_WITH_TEXT with SHOW_AS_ACTION_IF_ROOM: the item appears in the
        // bar with its label when there is space.
        item.setShowAsAction(4 | 1);
        item.setIcon(iconId);
        return item;
    }

    @Override
    public final MenuItem addHiddenMenuItem(Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
        // No show-as-action flag is set, so the item stays in the overflow menu.
        final MenuItem item = menu.add(groupId, actionId, order, labelId);
        item.setIcon(iconId);
        return item;
    }

    @Override
    public final void showAction(int action, boolean visible) {
        // do nothing
    }

    @Override
    public final void setupActionBar() {
        // The view with Ids.buttonBar must be a LinearLayout, otherwise the cast throws.
        final LinearLayout parent = (LinearLayout)this.activity.findViewById(Ids.buttonBar);
        AlarmController.instance.attachTimerView(this.activity, parent);
    }

    @Override
    public final void refreshActionBar() {
        // do nothing
    }
}
