/*
 * Action that refreshes all timers through the application reached via the callback's fragment.
 * a(), b() and c() all end in the same refresh, and b() also returns a.d.f.a.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import java.io.Serializable;

public final class FragmentRefreshAction extends a.d.o
  implements Serializable
{
  @Override
  public final void a()
  {
    callback.fragment().getApp().refreshTimers();
  }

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

  public FragmentRefreshAction( TimerFragmentCallback callback )
  {
    if ( callback == null )
      throw new NullPointerException();
    this.callback = callback;
  }

  private final TimerFragmentCallback callback;

  private static long serialVersionUID = 0;
}
