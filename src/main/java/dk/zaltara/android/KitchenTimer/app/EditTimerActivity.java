/*
 * Hosts one timer editor fragment, which can show over the lock screen, and chooses the timer it
 * edits from the launching intent each time the activity resumes. The constructor registers the
 * activity with TaskLifecycle, and onDestroy passes teardown to TaskLifecycle.dispose through
 * release. Action bar and menu calls are forwarded to ActivityBridge, and the menu handler is
 * built once, on its first request. onCreate shows the fragment built by createFragment, then
 * onResume attaches a FinishEditAction listener and sets the timer id from the intent.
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
import dk.zaltara.android.KitchenTimer.app.ui.TimerDialogTags;
import dk.zaltara.android.KitchenTimer.app.ui.TimerFragment;
import mobi.wellato.app.ViewFinder;
import mobi.wellato.app.ViewHost;
import mobi.wellato.os.TaskLifecycle;

public class EditTimerActivity extends CommonFragmentActivity implements a.n, Navigable, ViewHost {

  /**
   * Task host stored by setHost and returned unchanged by getHost.
   */
  private a.b.b.o tasks;
  /**
   * Built on the first getDelegate call and reused after that; bit 1 of initialized records that
   * it exists.
   */
  private a.n actionBarHelper;
  // one bit per lazily initialized field
  private volatile int initialized;

  public EditTimerActivity() {
    TaskLifecycle.initialize(this);
  }

  /**
   * findFragment throws if the container is empty, so this works only after onCreate has shown the
   * editor.
   */
  private TimerFragment getTimerHost() { return (TimerFragment) findFragment(ViewIds.FRAGMENT_CONTAINER); }

  @Override
  public final Fragment createFragment() {
    // The id -1L asks for an editor with no stored timer; onResume may later switch it to a real
    // row with setTimerId.
    return TimerDialogTags.instance.createFragment(-1L);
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

  @Override
  public final void setHost(a.b.b.o tasks) {
    this.tasks = tasks;
  }

  @Override
  public final MenuItem addHiddenMenuItem(Menu menu, int groupId, int actionId, int order, int iconId, int labelId) {
    return ActivityBridge.addItem(this, menu, groupId, actionId, order, iconId, labelId);
  }

  @Override
  public final View findRawView(int viewId) {
    // Plain findViewById with no type check, so it returns null for an id that is not in the
    // current layout.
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
    // Reaches FragmentActivity's onDestroy directly, because this class's onDestroy override does
    // not call super.
    super.onDestroy();
  }

  @Override
  public final a.n getDelegate() {
    // Double-checked locking: the first test skips the lock once the handler exists, and the
    // second test under the lock stops two threads from both creating one. The volatile write to
    // initialized comes after the field is assigned, so a reader that sees the bit also sees the
    // handler.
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Added before super.onCreate sets the content view, so the window already carries the flag
    // when the editor is shown.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, which sets the layout and attaches the action bar that this call
    // changes.
    showAction(HomeIcons.ACTION_BAR, true);

    // display the timer fragment
    showFragment(ViewIds.FRAGMENT_CONTAINER, a.z.a);
  }

  @Override
  public void onDestroy() {
    // super.onDestroy is not called here; TaskLifecycle.dispose is reached instead, with
    // destroy open to it.
    release();
  }

  @Override
  public void onNewIntent (Intent intent) {
    // Only stores the intent; the onResume that follows reads it to choose the timer.
    setIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();

    // A new listener is attached on every resume, so the fragment always reports back to this
    // instance.
    getTimerHost().setListener(new FinishEditAction(this));

    // check intent for a timer row id
    Intent i = getIntent();
    if (i == null) {
      getTimerHost().setTimerId(-1L); // fall back to new timer
    } else {
      String action = i.getAction();
      String expectedAction = AlarmController.instance.getShowTimerAction();
      // Null-safe comparison. An intent with any other action leaves setTimerId uncalled.
      if (action == null ? expectedAction == null : action.equals(expectedAction)) {
        Bundle extra = i.getExtras();
        // Bundle.getLong gives 0 when the extra is missing, so a show-timer intent without an id
        // selects row 0.
        long rowid = extra.getLong(AlarmController.instance.getTimerIdExtra());
        getTimerHost().setTimerId(rowid);
      }
    }
  }
}
