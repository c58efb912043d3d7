/*
 * List screen of timers backed by a TimerListAdapter. While resumed, a Poller drives a
 * TimerListCallback. TimerContextMenu builds a long-press menu that is handled in
 * onContextItemSelected, and an options item opens NewTimerDialog. A row id of -1 opens that
 * dialog, any other id goes to the listener set by setListener, and the adapter tracks the
 * selected id for the host.
 */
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
import android.widget.ListView;

import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.CommonFragmentActivity;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;
import dk.zaltara.android.KitchenTimer.widget.TimerListAdapter;

import mobi.wellato.Listeners;
import mobi.wellato.util.Poller;

/**
 * List of all timers; refreshes them every second while resumed.
 */
public final class TimerListFragment extends ListFragment
  implements a.n, TimerScreen
{
  @Override public void onCreate( Bundle b )
  {
    super.onCreate( b );
    // The subscription is made once in onCreate, while start and stop follow onResume and onPause.
    ticker.subscribe( new TimerListCallback( this ) );
    // getAdapter needs getActivity(), which is available here because onAttach runs before
    // onCreate.
    setListAdapter( getAdapter() );
    setHasOptionsMenu( true );
  }

  @Override public void onResume()
  {
    super.onResume();
    ticker.start();
    // A new TimerContextMenu is installed on each resume. getListView needs the list's view to
    // exist, which holds after onCreateView.
    getListView().setOnCreateContextMenuListener( Listeners.createContextMenuListener( new TimerContextMenu() ) );
  }

  @Override public void onPause()
  {
    super.onPause();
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
    // FragmentHelper.attachActivity calls back here to reach ListFragment's own onAttach.
    super.onAttach( activity );
  }

  @Override public void onAttach(Activity activity)
  {
    FragmentHelper.attachActivity( this, activity );
  }

  @Override public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
  {
    super.onCreateOptionsMenu( menu, inflater );

    // The host must be a CommonFragmentActivity, since getCommonActivity casts it to that type.
    getCommonActivity().addMenuItem( menu, Menu.NONE, R.id.menu_new_timer, Menu.NONE, R.drawable.add, R.string.new_timer );
  }

  @Override public boolean onOptionsItemSelected( MenuItem item )
  {
    boolean handled = false;

    // Only the new-timer item is handled here, and every other item goes to the superclass.
    if ( item.getItemId() == R.id.menu_new_timer )
    {
      handled = true;
      showNewTimerDialog();
    }
    else
      handled = super.onOptionsItemSelected( item );

    return handled;
  }

  @Override public boolean onContextItemSelected( MenuItem item )
  {
    boolean handled = false;

    // info.id is the adapter row id of the long-pressed row, the same id TimerContextMenu used to
    // choose its items.
    final AdapterView.AdapterContextMenuInfo info = ( AdapterView.AdapterContextMenuInfo )item.getMenuInfo();
    final TimerApplication app = AlarmController.instance.getApplication();
    final int itemId = item.getItemId();

    // Select is treated as a tap on the row, so it follows onListItemClick, including the -1 case.
    if ( itemId == TimerMenuIds.instance.selectItemId() )
    {
      handled = true;
      onListItemClick( getListView(), info.targetView, info.position, info.id );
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

    // Unmatched ids return false without calling the superclass.
    return handled;
  }

  @Override public void onListItemClick( ListView list, View row, int position, long rowId )
  {
    // A row id of -1 opens the new-timer dialog instead of selecting a timer.
    if ( rowId == -1L )
      showNewTimerDialog();
    else
    {
      // The default a.z.a ignores the click, and an ai from setListener gets the id through its a
      // method. Any other value throws aj.
      final a.aa current = listener;
      if ( current instanceof ai )
        ( ( a.m )( ( ai )current ).a_3 ).a( rowId );
      else
      {
        final a.z none = a.z.a;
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
    // The tag comes from TimerMenuIds, so the fragment manager records the dialog under that tag.
    new NewTimerDialog().show( getFragmentManager(), TimerMenuIds.instance.newTimerDialogTag() );
  }

  // Created on first use, once the fragment has an activity
  private TimerListAdapter getAdapter()
  {
    // Double-checked on bit 1 of initFlags, so one adapter serves this fragment for its whole
    // life.
    if ( ( initFlags & 1 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 1 ) == 0 )
        {
          adapter = new TimerListAdapter( getActivity() );
          initFlags |= 1;
        }
      }
    }
    return adapter;
  }

  private TimerListAdapter adapter;
  private volatile int initFlags;
  private final Poller ticker = new Poller( 1000 );

  /**
   * Starts as a.z.a, the value that onListItemClick treats as having no listener.
   */
  private a.aa listener = a.z.a;
}
