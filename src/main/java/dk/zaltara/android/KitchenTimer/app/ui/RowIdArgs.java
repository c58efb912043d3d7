/*
 * Stores and reads a RowIdHolder fragment's row id in its Fragment arguments, under the holder's
 * key. Each holder must be a Fragment and must have its key set through initRowIdKey first.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class RowIdArgs
{
  public static long getRowId( RowIdHolder h )
  {
    final Fragment thisFragment = ( Fragment )h;
    // Bundle.getLong returns 0 when the key is absent, while a fragment with no arguments makes
    // getArguments() null here.
    return thisFragment.getArguments().getLong( h.getKey() );
  }

  public static void setRowId( RowIdHolder h, long rowId )
  {
    // The whole arguments bundle is replaced, so any other arguments on the fragment are dropped.
    final Bundle b = new Bundle();
    b.putLong( h.getKey(), rowId );

    final Fragment thisFragment = ( Fragment )h;
    thisFragment.setArguments( b );
  }

  public static void initRowIdKey( RowIdHolder h )
  {
    h.setKey( "KEY_ROWID" );
  }
}
