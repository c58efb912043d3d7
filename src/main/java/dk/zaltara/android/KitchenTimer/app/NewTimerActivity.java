/*
 * Runs the new-timer entry screen. onCreate sets the layout, clears the TimeEditor and gives it a
 * SaveNewTimerAction listener that acts on the entered values. The editor view is looked up on the
 * first getTimeEditor call and cached after that. Teardown goes through TaskLifecycle, as it does
 * in the timer activities.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import dk.zaltara.android.KitchenTimer.Layouts;
import dk.zaltara.android.KitchenTimer.ViewIds;
import dk.zaltara.android.KitchenTimer.widget.TimeEditor;
import mobi.wellato.app.ViewFinder;
import mobi.wellato.app.ViewHost;
import mobi.wellato.os.TaskLifecycle;

/**
 * Timer name and duration data entry.
 */
public class NewTimerActivity extends FragmentActivity implements a.n, ViewHost {

  /**
   * Cached editor view; it is filled on the first getTimeEditor call and marked by bit 1 of
   * initialized.
   */
  private TimeEditor timeEditor;
  private a.b.b.o tasks;
  // one bit per lazily initialized field
  private volatile int initialized;

  public NewTimerActivity() {
    TaskLifecycle.initialize(this);
  }

  @Override
  public final View findView(int viewId, a.c.g viewType) {
    return ViewFinder.findViewOrThrow(this, viewId, viewType);
  }

  public final TimeEditor getTimeEditor() {
    if ((initialized & 1) == 0) {
      synchronized (this) {
        if ((initialized & 1) == 0) {
          // The id exists only once setContentView has run, which is why onCreate calls this only
          // after setting the layout.
          timeEditor = (TimeEditor) findView(ViewIds.TIME_EDITOR, a.c.aa.a(TimeEditor.class));
          initialized |= 1;
        }
      }
    }
    return timeEditor;
  }

  @Override
  public final void setHost(a.b.b.o tasks) {
    this.tasks = tasks;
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.ACTIVITY_NEW_TIMER);
    // The editor is reset before the listener is attached, so the reset does not reach
    // SaveNewTimerAction.
    getTimeEditor().resetEditor();
    getTimeEditor().setListener(new SaveNewTimerAction(this));
  }

  @Override
  public void onDestroy() {
    // super.onDestroy is not called here; destroy is the only member of this class that reaches
    // it.
    release();
  }
}
