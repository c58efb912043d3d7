/*
 * Tablet screen that shows the timer list in the main container and the selected timer's editor in
 * a detail container beside it. Selection goes through setRowId, which records the id on the list
 * and then adds, replaces or removes the detail fragment. onResume picks the id from the intent,
 * or from the next expiring timer, and then reattaches listeners to both fragments. The class also
 * keeps menu ids and a url for TimerActivityContract, forwards action bar work to ActivityBridge,
 * and hands teardown to TaskLifecycle.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.aj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.DebugLog;
import dk.zaltara.android.KitchenTimer.Layouts;
import dk.zaltara.android.KitchenTimer.HomeIcons;
import dk.zaltara.android.KitchenTimer.TimerStoreBase;
import dk.zaltara.android.KitchenTimer.ViewIds;
import dk.zaltara.android.KitchenTimer.app.ui.TimerDialogTags;
import dk.zaltara.android.KitchenTimer.app.ui.TimerFragment;
import dk.zaltara.android.KitchenTimer.app.ui.TimerListFragment;
import mobi.wellato.app.ViewFinder;
import mobi.wellato.app.ViewHost;
import mobi.wellato.os.TaskLifecycle;

/**
 * Application activity to be used on tablets, displays both timer edit UI and list.
 */
public class TabletActivity extends CommonFragmentActivity implements a.n, TimerActivityContract, Navigable, ViewHost {

  /**
   * Task host stored by setHost and returned by getHost.
   */
  private a.b.b.o tasks;
  /**
   * Menu handler built once on the first getDelegate call, guarded by bit 1 of initialized.
   */
  private a.n actionBarHelper;
  // one bit per lazily initialized field
  private volatile int initialized;

  public TabletActivity() {
    TaskLifecycle.initialize(this);
    // Runs during construction, before onCreate, while the window and fragments do not exist yet.
    ActivityMenuHelper.initActivity(this);
  }

  /**
   * Gives each detail fragment a new RefreshTabletAction bound to this activity. It is used both
   * for fragments made in setRowId and for one the fragment manager restores.
   */
  private void attachTimer(TimerFragment fragment) {
    fragment.setListener(new RefreshTabletAction(this));
  }

  /**
   * The list occupies FRAGMENT_CONTAINER, since createFragment returns a TimerListFragment;
   * findFragment throws if the container is empty.
   */
  private TimerListFragment getTimerList() { return (TimerListFragment) findFragment(ViewIds.FRAGMENT_CONTAINER); }

  private static TimerStoreBase getTimerStore() {
    return AlarmController.instance.getApplication().getTimerStore();
  }

  /**
   * Removes the detail fragment only if one is attached; with none attached the transaction
   * commits empty. The commit is not executed at once, unlike the one in showFragment.
   */
  private void showEmptyDetail() {
    final android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
    final android.support.v4.app.FragmentTransaction aft = manager.beginTransaction();

    aft.disallowAddToBackStack();

    final Fragment detail = manager.findFragmentById(ViewIds.DETAIL_CONTAINER);

    if (detail != null) {
      aft.remove(detail);
    }

    aft.commit();
    // -1L marks no selection, the same value setRowId uses to mean an empty detail pane.
    getTimerList().setSelectedId(-1L);
  }

  @Override
  public final Fragment createFragment() {
    return new TimerListFragment();
  }

  @Override
  public final MenuItem addMenuItem(Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
    return ActivityBridge.addActionItem(this, menu, groupId, actionId, order, iconId, labelId);
  }

  @Override
  public final View findView(int viewId, a.c.g viewType) {
    return ViewFinder.findViewOrThrow(this, viewId, viewType);
  }

  @Override
  public final void showAction(int actionId, boolean visible) {
    ActivityBridge.showAction(this, actionId, visible);
  }

  public final void setRowId(long rowid) {
    // Example: if the list has 5 selected, setRowId(5) does nothing; setRowId(7) selects 7 and
    // puts an editor for 7 in the detail pane; setRowId(-1) clears the selection and the pane.
    DebugLog.log("Showing timer " + rowid);
    // Check if requested timer is already displayed
    if (getTimerList().getSelectedId() != rowid) {
      getTimerList().setSelectedId(rowid);

      // Remove detail fragment if any
      if (rowid == -1L) {
        showEmptyDetail();
      } else {

        // Replace detail fragment with another
        final TimerFragment differentTimer = TimerDialogTags.instance.createFragment(rowid);
        // The listener is set before the commit, so the fragment has it from the moment it is
        // attached.
        attachTimer(differentTimer);

        final android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
        final android.support.v4.app.FragmentTransaction aft = manager.beginTransaction();

        aft.disallowAddToBackStack();

        // Attach detail
        if (manager.findFragmentById(ViewIds.DETAIL_CONTAINER) == null) {
          // add is used for an empty container and replace for one that already holds a fragment,
          // so at most one detail fragment is shown.
          aft.add(ViewIds.DETAIL_CONTAINER, differentTimer);
        } else {
          aft.replace(ViewIds.DETAIL_CONTAINER, differentTimer);
        }

        aft.commit();
      }
    }
  }

  @Override
  public final void setHost(a.b.b.o tasks) {
    this.tasks = tasks;
  }

  /**
   * Last url given to setUrl, returned by getUrl; it stays null until setUrl is called.
   */
  private String url;

  @Override
  public final void setUrl(String url) {
    // Keeps the url in a field rather than passing it to the base activity; getUrl returns
    // this field.
    this.url = url;
  }

  @Override
  public final boolean createOptionsMenu(Menu menu) {
    // Runs CommonFragmentActivity's menu path, the framework menu followed by
    // TimerApplication.createOptionsMenu. This class's onCreateOptionsMenu override replaces that
    // path with ActivityMenuHelper.buildMenu.
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final MenuItem addHiddenMenuItem(Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
    return ActivityBridge.addItem(this, menu, groupId, actionId, order, iconId, labelId);
  }

  @Override
  public final View findRawView(int viewId) {
    return super.findViewById(viewId);
  }

  @Override
  public final void release() {
    TaskLifecycle.dispose(this);
  }

  @Override
  public final a.b.b.o getHost() {
    return tasks;
  }

  @Override
  public final void destroy() {
    super.onDestroy();
  }

  @Override
  public final a.n getDelegate() {
    if ((initialized & 1) == 0) {
      synchronized (this) {
        if ((initialized & 1) == 0) {
          actionBarHelper = ActivityBridge.createMenuHandler(this);
          initialized |= 1;
        }
      }
    }
    return actionBarHelper;
  }

  @Override
  public final void setupActionBar() {
    ActivityBridge.attachView(this);
  }

  @Override
  public final void refreshActionBar() {
    ActivityBridge.refreshActionBar(this);
  }

  /* TimerActivityContract members */
  private int firstMenuId;
  private int secondMenuId;
  private int thirdMenuId;

  /**
   * Each setter writes a fixed value of 0, 1 or 2. Until a setter is called its getter returns the
   * int default of 0, so getThirdMenuId gives 0 before setThirdMenuId runs.
   */
  @Override
  public final void setFirstMenuId() { firstMenuId = 0; }
  @Override
  public final void setSecondMenuId() { secondMenuId = 1; }
  @Override
  public final void setThirdMenuId() { thirdMenuId = 2; }
  @Override
  public final int getFirstMenuId() { return firstMenuId; }
  @Override
  public final int getSecondMenuId() { return secondMenuId; }
  @Override
  public final int getThirdMenuId() { return thirdMenuId; }
  @Override
  public final String getUrl() { return url; }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Added before the content view is built, as in EditTimerActivity.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

    // setupContentView is called instead of super.onCreate so the tablet layout is used rather
    // than the ACTIVITY_MAIN default.
    super.setupContentView(savedInstanceState, Layouts.ACTIVITY_TABLET);

    // Hidden here, while EditTimerActivity shows the same action.
    showAction(HomeIcons.ACTION_BAR, false);
    AppSettings.instance.initDefaults(this);

    // On a first start this adds the list from createFragment. After a restore the manager already
    // holds a fragment, and showFragment keeps it.
    showFragment(ViewIds.FRAGMENT_CONTAINER, a.z.a);

    AlarmController.instance.showWhatsNew(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return ActivityMenuHelper.buildMenu(this, menu);
  }

  @Override
  public void onDestroy() {
    release();
  }

  @Override
  public void onNewIntent (Intent intent) {
    setIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();

    // With a null intent no timer is chosen, and the detail pane stays as the fragment manager
    // left it.
    final Intent intent = getIntent();

    if(intent != null) {
      // Children can use intents to focus the activity on a certain timer.
      final String action = intent.getAction();
      final String expectedAction = AlarmController.instance.getShowTimerAction();
      if (action == null ? expectedAction == null : action.equals(expectedAction)) {
        // A missing extra defaults to -1L, which empties the detail pane.
        final long requestedTimerId = intent.getLongExtra(AlarmController.instance.getTimerIdExtra(), -1L);
        setRowId(requestedTimerId);
      } else {
        showNextTimer();
      }
    }

    // Set after the selection step, and again on every resume, so the list reports to this
    // instance.
    getTimerList().setListener(new TabletTimeAction(this));

    // reattach the listener to an existing detail fragment
    final android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
    // The detail fragment may come from setRowId above or be restored by the fragment manager;
    // either way it gets a fresh listener.
    Fragment hasTimer = manager.findFragmentById(ViewIds.DETAIL_CONTAINER);
    if(hasTimer != null) {
      if (!(hasTimer instanceof TimerFragment)) {
        // Any other fragment type in the detail container stops the resume with an exception.
        throw new aj(hasTimer);
      }
      attachTimer((TimerFragment) hasTimer);
    }
  }

  /**
   * Used for intents with any other action. The serial of the timer from getNextExpiring becomes
   * the selected row id.
   */
  public final void showNextTimer()
  {
    final CountdownTimer next = getTimerStore().getNextExpiring(0L);
    if(next != null) {
      // With no running timer, getNextExpiring gives null and the detail pane is emptied.
      setRowId(next.getSerial());
    } else {
      showEmptyDetail();
    }
  }
}
