/*
 * Activity hosting a TimerListFragment, which on large screens hands off to TabletActivity at
 * once. Construction sets the menu ids to 0, 1 and 2 and the video address before onCreate, and
 * ActivityMenuHelper.buildMenu later reads them. Menu, action-bar and view calls are forwarded
 * with this activity to ActivityBridge and ViewFinder. The menu delegate is built lazily, once.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import dk.zaltara.android.KitchenTimer.HomeIcons;
import dk.zaltara.android.KitchenTimer.ViewIds;
import dk.zaltara.android.KitchenTimer.app.ui.TimerListFragment;
import mobi.wellato.app.ViewFinder;
import mobi.wellato.app.ViewHost;
import mobi.wellato.os.TaskLifecycle;

public class TimerListActivity extends CommonFragmentActivity implements a.n, TimerActivityContract, Navigable, ViewHost {

	public TimerListActivity() {
		TaskLifecycle.initialize(this);
		ActivityMenuHelper.initActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(AlarmController.instance.getApplication().isLargeScreen()) {
			// super.onCreate still runs before finish; with finish called inside onCreate the
			// activity goes straight to onDestroy without onResume, so the fragment lookup there
			// is skipped.
			super.onCreate(savedInstanceState);
			startActivity(new Intent(this, TabletActivity.class));
			finish();
		} else {
			// Window flags are added before super.onCreate so the list can show over the lock
			// screen.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			super.onCreate(savedInstanceState);
	        AppSettings.instance.initDefaults(this);
	        // false sets only the home icon, with no click listener.
	        showAction(HomeIcons.icon, false);
	        showFragment(ViewIds.fragmentContainer, a.z.a);
	        AlarmController.instance.showWhatsNew(this);
		}
    }
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return ActivityMenuHelper.buildMenu(this, menu);
	}

	@Override
    public final Fragment createFragment() {
    	return new TimerListFragment();
    }
    
	//
    // ---  menu
    //
	private String url;
	private int firstMenuId;
	private int secondMenuId;
	private int thirdMenuId;
	private a.n menuDelegate;
	private a.b.b.o registry;
	// bit 1 is set once menuDelegate has been created
	private volatile int lazyFlags;

	@Override
	public final MenuItem addMenuItem(final Menu menu, final int group, final int id, final int order, final int icon, final int title) {
		return ActivityBridge.addActionItem(this, menu, group, id, order, icon, title);
	}

	@Override
	public final View findView(final int id, final a.c.g type) {
		return ViewFinder.findViewOrThrow(this, id, type);
	}

	@Override
	public final void showAction(final int id, final boolean homeAction) {
		ActivityBridge.showAction(this, id, homeAction);
	}

	@Override
	public final void setHost(final a.b.b.o registry) {
		this.registry = registry;
	}

	@Override
	public final void setUrl(String u) {
		url = u;
	}

	@Override
	public final boolean createOptionsMenu(final Menu menu) {
		// Calls the superclass directly, because calling onCreateOptionsMenu here would re-enter
		// buildMenu and recurse without end.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final MenuItem addHiddenMenuItem(final Menu menu, final int group, final int id, final int order, final int icon, final int title) {
		return ActivityBridge.addItem(this, menu, group, id, order, icon, title);
	}

	@Override
	public final View findRawView(final int id) {
		return super.findViewById(id);
	}

	@Override
	public final void release() {
		TaskLifecycle.dispose(this);
	}

	@Override
	public final a.b.b.o getHost() {
		return registry;
	}

	@Override
	public final void destroy() {
		super.onDestroy();
	}

	@Override
	public final a.n getDelegate() {
		// Double-checked: the menuDelegate write happens before the volatile lazyFlags write, so a
		// thread that sees bit 1 also sees the delegate, and the lock keeps creation to one.
		if ((lazyFlags & 1) == 0) {
			synchronized (this) {
				if ((lazyFlags & 1) == 0) {
					menuDelegate = ActivityBridge.createMenuHandler(this);
					lazyFlags |= 1;
				}
			}
		}
		return menuDelegate;
	}

	@Override
	public final void setupActionBar() {
		ActivityBridge.attachView(this);
	}

	@Override
	public final void refreshActionBar() {
		ActivityBridge.refreshActionBar(this);
	}

	@Override
	public final void setFirstMenuId() {
		// 0 is the group of both extra menu items; 1 is the preferences item id and 2 the video
		// item id.
		firstMenuId = 0;
	}

	@Override
	public final void setSecondMenuId() {
		secondMenuId = 1;
	}

	@Override
	public final void setThirdMenuId() {
		thirdMenuId = 2;
	}

	@Override
	public final int getFirstMenuId() {
		return firstMenuId;
	}

	@Override
	public final int getSecondMenuId() {
		return secondMenuId;
	}

	@Override
	public final int getThirdMenuId() {
		return thirdMenuId;
	}

	@Override
	public final String getUrl() {
		return url;
	}
	
	@Override
	public void onDestroy() {
		// Only detaches from TaskLifecycle here; super.onDestroy is reached through
		// destroy.
		release();
	}
	
	@Override
	public void onResume() {
		// The listener is set again on every resume; the container must hold a TimerListFragment,
		// or the cast fails.
		super.onResume();
		((TimerListFragment)findFragment(ViewIds.fragmentContainer)).setListener(new OpenTimerAction(this));
	}
}
