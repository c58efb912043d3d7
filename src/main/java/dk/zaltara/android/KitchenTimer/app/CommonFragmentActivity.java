package dk.zaltara.android.KitchenTimer.app;

import a.ai;
import a.aj;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import dk.zaltara.android.KitchenTimer.Layouts;
import dk.zaltara.android.KitchenTimer.ViewIds;

/**
 * Encapsulates fragment management and action bar handling differences between normal and tablet layout for timers activity.
 */
public abstract class CommonFragmentActivity extends FragmentActivity
  implements a.n, MenuDelegate {

  public abstract Fragment createFragment();

  /**
   * Callers cast the result to the fragment type they expect for that container.
   */
  public final Object findFragment(int id) {

    // Looks up the fragment currently held by the given container id in the activity's fragment
    // manager.
    final Fragment F = getSupportFragmentManager().findFragmentById(id);
    if (F == null) {
      // Lets a plain Exception escape without a throws clause, so callers never see null and need
      // no try block.
      throw CommonFragmentActivity.<RuntimeException>sneakyThrow(new Exception("Unknown fragment " + id));
    }

    return F;
  }

  /*
   * Builds a common fragment transaction for showing a fragment.
   */
  public final void showFragment(int containerId, a.aa showArgs) {
    final android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
    final android.support.v4.app.FragmentTransaction aft = manager.beginTransaction();

    // Decides between adding a new fragment and replacing or keeping the attached one.
    final Fragment F = manager.findFragmentById(containerId);

    if (F == null) {
      // If the fragment is not found among those in the activity we create
      // it and put it into the fragment transaction.

      if(showArgs instanceof ai) {
        ai holder = (ai) showArgs;
        // A new fragment always goes into FRAGMENT_CONTAINER, whatever containerId was passed.
        aft.add(ViewIds.FRAGMENT_CONTAINER, (Fragment) holder.a_3);
      } else if (a.z.a.equals(showArgs)) {
        aft.add(ViewIds.FRAGMENT_CONTAINER, createFragment());
      } else {
        // Any argument other than a holder or the default marker is rejected in both branches.
        throw new aj(showArgs);
      }
    } else {
      // If it is already attached we replace it with a new one.

      if(showArgs instanceof ai) {
        ai holder = (ai) showArgs;
        aft.replace(containerId, (Fragment) holder.a_3);
      } else if (a.z.a.equals(showArgs)) {
        // keep the attached fragment
      } else {
        throw new aj(showArgs);
      }
    }
    aft.disallowAddToBackStack();

    aft.commit();

    manager.executePendingTransactions();

    // update the action bar
    refreshActionBar();
  }

  /* OnCreate is called by sub class */
  public final void setupContentView(Bundle savedInstanceState, int contentId) {
    // The super call lives here because subclasses reach onCreate through this method, so it runs
    // once before the content view is set.
    super.onCreate(savedInstanceState);
    setContentView(contentId);
    // The action bar is set up after setContentView so that the layout's views already exist.
    setupActionBar();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setupContentView(savedInstanceState, Layouts.ACTIVITY_MAIN);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    return AlarmController.instance.getApplication().createOptionsMenu(this, menu);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The service is started on both pause and resume so it can refresh its state whenever the
    // activity leaves or returns to the foreground.
    startService(TimerBroadcasts.instance.createServiceIntent(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    startService(TimerBroadcasts.instance.createServiceIntent(this));
  }

  // throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception pass as T; the declared return type is never
    // reached.
    throw (T) thrown;
  }
}
