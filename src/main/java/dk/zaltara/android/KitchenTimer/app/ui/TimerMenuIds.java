package dk.zaltara.android.KitchenTimer.app.ui;

/**
 * Single shared instance holding the timer context menu's item ids and the new-timer dialog tag;
 * the static block creates it, and the constructor sets instance.
 */
public final class TimerMenuIds implements a.n
{
  public static TimerMenuIds instance = null;

  private TimerMenuIds()
  {
    instance = this;
  }

  /**
   * Item ids 1 to 4 must stay distinct so each selected item maps to one action.
   */
  public int selectItemId()
  {
    return 1;
  }

  public int startItemId()
  {
    return 2;
  }

  public int pauseItemId()
  {
    return 3;
  }

  public int restartItemId()
  {
    return 4;
  }

  public String newTimerDialogTag()
  {
    // Tests find the new-timer dialog by this tag, so it has to stay the same.
    return "TAG_DIALOG_NEW_TIMER";
  }

  static { new TimerMenuIds(); }
}
