/*
 * Dialog fragment that asks whether to delete a timer. The row id is kept in its arguments through
 * RowIdArgs, and this fragment is handed to DeleteTimerAction, so the id is read when the button
 * is pressed.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import dk.zaltara.android.KitchenTimer.R;

import mobi.wellato.Listeners;

public final class DeleteTimerDialog extends DialogFragment
  implements a.n, RowIdHolder
{
  /**
   * Only the key is set here. Until setRowId runs, getArguments() is null and getRowId would fail,
   * so setRowId must be called before the dialog is shown.
   */
  public DeleteTimerDialog()
  {
    RowIdArgs.initRowIdKey( this );
  }

  @Override
  public Dialog onCreateDialog( Bundle savedInstanceState )
  {
    // Cancelable; yes runs DeleteTimerAction for this dialog's row, no cancels.
    return new AlertDialog.Builder( getActivity() ).setMessage( R.string.delete_timer_question ).
                                          setCancelable( true ).
                                          setPositiveButton( android.R.string.yes,
                                                             Listeners.createClickListener( new DeleteTimerAction( this ) )
                                                           ).
                                          setNegativeButton( android.R.string.no,
                                                             Listeners.createClickListener( new CancelDialogAction() )
                                                           ).
                                          create();
  }

  /**
   * Reads the arguments bundle, so the result is whatever the last setRowId stored.
   */
  public @Override long getRowId() { return RowIdArgs.getRowId( this ); }
  public @Override void setRowId( long v ) { RowIdArgs.setRowId( this, v ); }
  public @Override String getKey() { return key; }
  public @Override void setKey( String v ) { key = v; }

  private String key;
}
