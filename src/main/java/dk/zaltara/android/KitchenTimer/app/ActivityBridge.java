package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public abstract class ActivityBridge {
    /**
     * API 11 and later get ActionBarMenu, older versions get ActionBarMenuDelegate. The argument
     * must be an Activity or the cast throws.
     */
    public static final a.n createMenuHandler(final Navigable e) {
        final Navigable activity = e;
        {
            final TimerApplication _application = AlarmController.instance.getApplication();
            a.n _delegate;
            if (_application.isApi11OrLater()) {
                final Activity _1 = (Activity) activity;
                _delegate = new ActionBarMenu(_1);
            }
            else {
                final Activity _0 = (Activity) activity;
                _delegate = new ActionBarMenuDelegate(_0);
            }
            return _delegate;
        }
    }

    /**
     * Adds an item shown in the action bar when there is room. The arguments are group id, action
     * id, order, icon id and label id. getDelegate must return a MenuDelegate or the cast throws.
     */
    public static final MenuItem addActionItem(final Navigable activity, Menu menu, int i, int j, int k, int l, int m) {
    	final Navigable activity1 = activity;
    	final Menu menu1 = menu;
    	final int i1 = i, j1 = j, k1 = k, l1 = l, m1 = m;
    	
    	final a.n _delegate = activity1.getDelegate();
    	final MenuDelegate timers = (MenuDelegate) _delegate;
    	final MenuItem _returnValue = timers.addMenuItem(menu1, i1, j1, k1, l1, m1);
        return _returnValue;
    }

    /**
     * Takes the same arguments, but the item stays in the overflow menu.
     */
    public static final MenuItem addItem(final Navigable activity, Menu menu, int i, int j, int k, int l, int m) {
    	final Navigable activity1 = activity;
    	final Menu menu1 = menu;
    	final int i1 = i, j1 = j, k1 = k, l1 = l, m1 = m;
    	
    	final a.n _delegate = activity1.getDelegate();
    	final MenuDelegate timers = (MenuDelegate) _delegate;
    	return timers.addHiddenMenuItem(menu1, i1, j1, k1, l1, m1);
    }

    /**
     * Forwards to the delegate's showAction, which ActionBarMenu ignores.
     */
    public static final void setFlag(final Navigable activity, int action, boolean visible) {
        final Navigable activity1 = activity;
        final int action1   = action;
        final boolean visible1  = visible;
        final a.n _delegate = activity1.getDelegate();
        final MenuDelegate timers = (MenuDelegate) _delegate;
        timers.showAction(action1, visible1);
    }

    /**
     * attachView maps to setupActionBar and detachView maps to refreshActionBar.
     */
    public static final void attachView(final Navigable activity) {
        final Navigable activity1 = activity;
        final a.n _delegate = activity1.getDelegate();
        final MenuDelegate timers = (MenuDelegate) _delegate;
        timers.setupActionBar();
    }

    public static final void detachView(final Navigable activity) {
        final Navigable activity1 = activity;
        final a.n _delegate = activity1.getDelegate();
        final MenuDelegate timers = (MenuDelegate) _delegate;
        timers.refreshActionBar();
    }
}
