package dk.zaltara.android.KitchenTimer.app.ui;

import a.ai;
import a.aj;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.CommonFragmentActivity;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;
import dk.zaltara.android.KitchenTimer.widget.TimerRowAdapter;

import mobi.wellato.Listeners;
import mobi.wellato.util.Poller;

/**
 * List of all timers; refreshes its picker every second while resumed.
 */
public final class TimerListFragment extends ListFragment
  implements a.n, TimerAwareFragment
{
  @Override public void a( Bundle b )
  {
    super.a( b );
    ticker.setCallback( new ShowPickerAction( this ) );
    // The adapter needs an activity, so this runs at creation, not in the constructor.
    a( getAdapter() );
    q();
  }

  @Override public void c_()
  {
    super.c_();
    ticker.start();
    i().setOnCreateContextMenuListener( Listeners.createContextMenuListener( new TimerContextMenu() ) );
  }

  @Override public void g()
  {
    super.g();
    ticker.stop();
  }

  @Override public View findView( int id )
  {
    return FragmentHelper.findView( this, id );
  }

  @Override public CommonFragmentActivity getCommonActivity()
  {
    return FragmentHelper.getActivity( this );
  }

  @Override public void runOnUi( a.j action )
  {
    FragmentHelper.runOnUi( this, action );
  }

  @Override public void setActivity( Activity activity )
  {
    super.b( activity );
  }

  @Override public void b(Activity activity)
  {
    FragmentHelper.attachActivity( this, activity );
  }

  @Override public void a( Menu menu, MenuInflater inflater )
  {
    super.a( menu, inflater );

    getCommonActivity().addMenuItem( menu, 0, R.id.menu_new_timer, 0, R.drawable.add, R.string.new_timer );
  }

  @Override public boolean a( MenuItem item )
  {
    boolean handled = false;

    if ( item.getItemId() == R.id.menu_new_timer )
    {
      handled = true;
      showNewTimerDialog();
    }
    else
      handled = super.a( item );

    return handled;
  }

  @Override public boolean b( MenuItem item )
  {
    boolean handled = false;

    final AdapterView.AdapterContextMenuInfo info = ( AdapterView.AdapterContextMenuInfo )item.getMenuInfo();
    final TimerApplication app = AlarmController.instance.getApplication();
    final int itemId = item.getItemId();

    // Each branch works on the list row id from the context menu info; unknown items return false.
    if ( itemId == TimerMenuIds.instance.selectItemId() )
    {
      handled = true;
      app.setRowId( info.id );
    }
    else if ( itemId == TimerMenuIds.instance.pauseItemId() )
    {
      handled = true;
      app.pauseTimer( info.id );
    }
    else if ( itemId == TimerMenuIds.instance.startItemId() )
    {
      handled = true;
      app.startTimer( info.id );
    }
    else if ( itemId == TimerMenuIds.instance.restartItemId() )
    {
      handled = true;
      app.restartTimer( info.id );
    }

    return handled;
  }

  /**
   * Minus one stands for the new-timer row; other ids go to the listener, if one is set.
   */
  @Override public void b( long rowId )
  {
    if ( rowId == -1L )
      showNewTimerDialog();
    else
    {
      final a.aa current = listener;
      if ( current instanceof ai )
        ( ( a.m )( ( ai )current ).a_3 ).a( rowId );
      else
      {
        final a.z none = a.z.a;
        // With no listener the selection is dropped; a value other than none or a listener is
        // thrown.
        if ( none == null ? current != null : !none.equals( current ) )
          throw new aj( current );
      }
    }
  }

  public long getSelectedId()
  {
    return getAdapter().getSelectedId();
  }

  public void setListener( a.m listener )
  {
    this.listener = new ai( listener );
  }

  public void setSelectedId( long id )
  {
    getAdapter().setSelectedId( id );
  }

  private void showNewTimerDialog()
  {
    new NewTimerDialog().a( p(), TimerMenuIds.instance.newTimerDialogTag() );
  }

  // Created on first use, once the fragment has an activity
  private TimerRowAdapter getAdapter()
  {
    if ( ( initFlags & 1 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 1 ) == 0 )
        {
          listWidget = new TimerRowAdapter( n() );
          initFlags |= 1;
        }
      }
    }
    return listWidget;
  }

  private TimerRowAdapter listWidget;
  private volatile int initFlags;
  private final Poller ticker = new Poller( 1000 );

  /**
   * Starts as none, so selections before setListener are ignored.
   */
  private a.aa listener = a.z.a;
}
