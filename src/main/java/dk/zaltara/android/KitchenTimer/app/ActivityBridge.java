package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public abstract class ActivityBridge {
    /**
     * API 11 and later get ActionBarMenu, older versions get ActionBarMenuDelegate. The argument
     * must be an Activity or the cast throws.
     */
    public static final a.n createMenuHandler(final Navigable activity) {
        {
            final TimerApplication _application = AlarmController.instance.getApplication();
            a.n _delegate;
            if (_application.isApi11OrLater()) {
                _delegate = new ActionBarMenu((Activity) activity);
            }
            else {
                _delegate = new ActionBarMenuDelegate((Activity) activity);
            }
            return _delegate;
        }
    }

    /**
     * Adds an item shown in the action bar when there is room. The arguments are group id, action
     * id, order, icon id and label id. getDelegate must return a MenuDelegate or the cast throws.
     */
    public static final MenuItem addActionItem(final Navigable activity, Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
    	final MenuDelegate delegate = (MenuDelegate) activity.getDelegate();
    	return delegate.addMenuItem(menu, groupId, actionId, order, iconId, labelId);
    }

    /**
     * Takes the same arguments, but the item stays in the overflow menu.
     */
    public static final MenuItem addItem(final Navigable activity, Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
    	final MenuDelegate delegate = (MenuDelegate) activity.getDelegate();
    	return delegate.addHiddenMenuItem(menu, groupId, actionId, order, iconId, labelId);
    }

    /**
     * Forwards to the delegate's showAction, which ActionBarMenu ignores.
     */
    public static final void showAction(final Navigable activity, int action, boolean visible) {
        final MenuDelegate delegate = (MenuDelegate) activity.getDelegate();
        delegate.showAction(action, visible);
    }

    /**
     * Forwards to the delegate's setupActionBar, which attaches the timer view.
     */
    public static final void attachView(final Navigable activity) {
        final MenuDelegate delegate = (MenuDelegate) activity.getDelegate();
        delegate.setupActionBar();
    }

    public static final void refreshActionBar(final Navigable activity) {
        final MenuDelegate delegate = (MenuDelegate) activity.getDelegate();
        delegate.refreshActionBar();
    }
}
