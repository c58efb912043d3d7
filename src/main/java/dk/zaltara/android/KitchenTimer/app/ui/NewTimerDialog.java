/*
 * Dialog fragment for creating a timer. It builds one TimeEditorDialog lazily, wires
 * NewTimerConfirmListener to it, and clears the editor each time the dialog is created.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.TimeEditorDialog;

import mobi.wellato.Listeners;

public final class NewTimerDialog extends DialogFragment
  implements a.n
{
  @Override
  public Dialog onCreateDialog( Bundle savedInstanceState )
  {
    final TimeEditorDialog d = getEditorDialog();

    d.setClickListener( Listeners.createClickListener( new NewTimerConfirmListener( this ) ) );
    // The reset comes after wiring, so a reused editor does not show a previous entry.
    d.resetEditor();

    return d;
  }

  // Created on first use, once the fragment has an activity
  private TimeEditorDialog getEditorDialog()
  {
    // Double-checked on bit 1 of the volatile initFlags. The editor is built once per fragment
    // instance and reused by later onCreateDialog calls.
    if ( ( initFlags & 1 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 1 ) == 0 )
        {
          editorDialog = new TimeEditorDialog( getActivity(), R.string.new_timer );
          initFlags |= 1;
        }
      }
    }
    return editorDialog;
  }

  private volatile int initFlags;
  private TimeEditorDialog editorDialog;
}
