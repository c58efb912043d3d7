/*
 * Confirm handler for the restart dialog. It keeps the ConfirmDialogFragment rather than a copied
 * id, so the row id is read from the fragment at click time, and a null holder is rejected in the
 * constructor.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.content.DialogInterface;

import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;

import java.io.Serializable;

public final class RestartConfirmListener extends a.d.a_2
  implements Serializable
{
  /**
   * Restarts the timer for the holder's row id, then dismisses the dialog.
   */
  @Override
  public Object a( Object dialogObject, Object which )
  {
    final DialogInterface dialog = ( DialogInterface )dialogObject;

    final TimerApplication app = AlarmController.instance.getApplication();
    app.restartTimer( rowIdHolder.getRowId() );

    dialog.dismiss();

    return a.d.f.a;
  }

  public RestartConfirmListener( ConfirmDialogFragment rowIdHolder )
  {
    if ( rowIdHolder == null )
      throw new NullPointerException();
    this.rowIdHolder = rowIdHolder;
  }

  private final ConfirmDialogFragment rowIdHolder;

  private static long serialVersionUID = 0;
}
