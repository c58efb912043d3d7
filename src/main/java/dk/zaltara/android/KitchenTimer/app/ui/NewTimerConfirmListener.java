/*
 * Confirm handler for the new-timer editor. It creates a timer with the localized new_timer title
 * and the entered time, then passes the new row id to AppSettings so it can show the timeout
 * dialog.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.AppSettings;
import dk.zaltara.android.KitchenTimer.app.TimeEditorDialog;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;

import java.io.Serializable;

public final class NewTimerConfirmListener extends a.d.a_2
  implements Serializable
{
  @Override
  public Object a( Object dialogObject, Object which )
  {
    // The dialog object is cast to TimeEditorDialog rather than just DialogInterface, because the
    // time value is read from it.
    final TimeEditorDialog te = ( TimeEditorDialog )dialogObject;

    final int timeOut = te.getTimeValue();

    te.dismiss();

    // The resources come from the NewTimerDialog fragment, so that fragment must still be attached
    // when the button is clicked.
    final String title = dialog.getResources().getText( R.string.new_timer ).toString();

    final TimerApplication app = AlarmController.instance.getApplication();
    final long rowId = app.createTimer( title, timeOut );

    AppSettings.instance.showTimeoutDialog( dialog, rowId );

    return a.d.f.a;
  }

  public NewTimerConfirmListener( NewTimerDialog dialog )
  {
    if ( dialog == null )
      throw new NullPointerException();
    this.dialog = dialog;
  }

  private final NewTimerDialog dialog;

  private static long serialVersionUID = 0;
}
