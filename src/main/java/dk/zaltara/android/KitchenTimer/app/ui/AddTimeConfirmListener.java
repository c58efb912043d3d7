/*
 * Confirm handler for the add-time editor. It reads the entered time from the TimeEditorDialog,
 * adds it to the timer whose row id the owning AddTimeDialog holds, and then dismisses the dialog.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.content.DialogInterface;

import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.TimeEditorDialog;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;

import java.io.Serializable;

public final class AddTimeConfirmListener extends a.d.a_2
  implements Serializable
{
  /**
   * The row id comes from the owner's fragment arguments when the button is clicked, so the owner
   * must still hold them at that point. The dialog is dismissed only after the time is added.
   */
  @Override
  public Object a( Object dialogObject, Object which )
  {
    final DialogInterface di = ( DialogInterface )dialogObject;

    final TimerApplication app = AlarmController.instance.getApplication();
    app.addTime( owner.getRowId(), dialog.getTimeValue() );

    di.dismiss();

    return a.d.f.a;
  }

  public AddTimeConfirmListener( AddTimeDialog owner, TimeEditorDialog dialog )
  {
    if ( owner == null )
      throw new NullPointerException();
    this.owner = owner;
    this.dialog = dialog;
  }

  private final AddTimeDialog owner;
  private final TimeEditorDialog dialog;

  private static long serialVersionUID = 0;
}
