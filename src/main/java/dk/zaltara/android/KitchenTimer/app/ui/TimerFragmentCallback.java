/*
 * Poller subscriber for a TimerFragment. On each notification it ignores the data and posts a
 * FragmentRefreshAction through the fragment's runOnUi, so the refresh runs on the UI thread.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import java.io.Serializable;

public final class TimerFragmentCallback extends a.d.d
  implements Serializable
{
  @Override
  public Object g_( Object data )
  {
    fragment.runOnUi( new FragmentRefreshAction( this ) );

    return a.d.f.a;
  }

  public TimerFragmentCallback( TimerFragment fragment )
  {
    if ( fragment == null )
      throw new NullPointerException();
    this.fragment = fragment;
  }

  private final TimerFragment fragment;
  public TimerFragment fragment() { return fragment; } 

  private static long serialVersionUID = 0;
}
