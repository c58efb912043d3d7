/*
 * Dialog fragment that shows a TimeEditorDialog titled add_time. On confirm, the chosen time is
 * added to the timer whose row id RowIdArgs keeps in this fragment's arguments.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.TimeEditorDialog;

import mobi.wellato.Listeners;

public final class AddTimeDialog extends DialogFragment
  implements a.n, RowIdHolder
{
  /**
   * The key must be set before setRowId or getRowId, because both use it to address the arguments
   * bundle.
   */
  public AddTimeDialog()
  {
    RowIdArgs.initRowIdKey( this );
  }

  @Override
  public Dialog onCreateDialog( Bundle savedInstanceState )
  {
    final TimeEditorDialog dialog = new TimeEditorDialog( getActivity(), R.string.add_time );

    // The listener gets this fragment, for the row id, and the editor, for the time value.
    dialog.setClickListener( Listeners.createClickListener( new AddTimeConfirmListener( this, dialog ) ) );

    return dialog;
  }

  public @Override long getRowId() { return RowIdArgs.getRowId( this ); }
  public @Override void setRowId( long v ) { RowIdArgs.setRowId( this, v ); }
  public @Override String getKey() { return key; }
  public @Override void setKey( String v ) { key = v; }

  private String key;
}
