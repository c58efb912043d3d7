/*
 * Action that refreshes timers through the application held by AlarmController.instance. b() and
 * c() both run a(), and b() also returns a.d.f.a.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import dk.zaltara.android.KitchenTimer.app.AlarmController;

import java.io.Serializable;

public final class RefreshTimersAction extends a.d.o
  implements Serializable
{
  /**
   * Refreshes every timer.
   */
  @Override
  public final void a() { AlarmController.instance.getApplication().refreshTimers(); }

  @Override
  public final Object b()
  {
    a();
    return a.d.f.a;
  }

  @Override
  public final void c()
  {
    a();
  }

  private static long serialVersionUID = 0;
}
