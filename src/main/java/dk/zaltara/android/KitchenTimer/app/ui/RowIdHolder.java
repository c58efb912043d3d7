/*
 * Contract for fragments whose row id is kept in their arguments under a settable key.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

public interface RowIdHolder extends a.n
{
  long getRowId();
  void setRowId( long rowId );
  String getKey();
  void setKey( String key );
}
