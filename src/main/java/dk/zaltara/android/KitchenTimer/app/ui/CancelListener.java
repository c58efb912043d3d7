/*
 * Click handler that calls cancel on its dialog, so a registered cancel listener runs as well as
 * the dialog closing.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.content.DialogInterface;

import java.io.Serializable;

public final class CancelListener extends a.d.a_2
  implements Serializable
{
  @Override
  public Object a( Object dialogObject, Object which )
  {
    final DialogInterface dialog = ( DialogInterface )dialogObject;

    dialog.cancel();

    return a.d.f.a;
  }

  private static long serialVersionUID = 0;
}
