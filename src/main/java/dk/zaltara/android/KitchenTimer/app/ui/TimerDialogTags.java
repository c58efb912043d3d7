/*
 * Singleton that holds the dialog tags and the row-id argument key, created by the static
 * initializer, whose constructor assigns instance. It also builds TimerFragment instances whose
 * arguments carry the row id under that key.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.os.Bundle;

public final class TimerDialogTags implements a.n
{
  public static TimerDialogTags instance = null;

  private TimerDialogTags()
  {
    instance = this;
    tagAddTime = "TAG_DIALOG_ADD_TIME";
    tagDeleteTimer = "TAG_DIALOG_DELETE_TIMER";
    tagRestartTimer = "TAG_DIALOG_RESTART_TIMER";
    keyRowId = "KEY_ROWID";
  }

  /**
   * TimerFragment reads and writes its row id through getKeyRowId in an existing bundle, so it
   * must be created here or with an equivalent arguments bundle.
   */
  public TimerFragment createFragment( long rowId )
  {
    final Bundle b = new Bundle();
    b.putLong( keyRowId, rowId );

    final TimerFragment f = new TimerFragment();
    f.setArguments( b );

    return f;
  }

  public String getTagAddTime()
  {
    return tagAddTime;
  }

  public String getTagDeleteTimer()
  {
    return tagDeleteTimer;
  }

  public String getTagRestartTimer()
  {
    return tagRestartTimer;
  }

  public String getKeyRowId()
  {
    return keyRowId;
  }

  static { new TimerDialogTags(); }

  private final String tagAddTime;
  private final String tagDeleteTimer;
  private final String tagRestartTimer;
  private final String keyRowId;
}
