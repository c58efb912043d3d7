/*
 * Wraps an a.j callback as a Runnable so it can be posted, for example through
 * Activity.runOnUiThread.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

public final class ActionRunnable implements Runnable
{
  @Override
  public void run()
  {
    callback.a();
  }

  public ActionRunnable( a.j callback )
  {
    this.callback = callback;
  }

  private final a.j callback;
}
