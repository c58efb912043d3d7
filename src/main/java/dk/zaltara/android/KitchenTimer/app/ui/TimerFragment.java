/*
 * Detail screen for one timer whose row id lives in the fragment arguments. It shows an editable
 * title and the remaining time, with color and flashing chosen from the timer's state, plus
 * buttons for adding time, deleting, start/pause and reset. While resumed, a Poller drives a
 * TimerFragmentCallback that posts FragmentRefreshAction to the UI thread, and the timer store
 * calls accept() as an observer; the store callback redraws the time display. The timer is looked
 * up afresh from the store on each getTimerState call, and when it is gone notifyOwner informs the
 * listener.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import a.ai;
import a.aj;
import a.e_2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.CommonFragmentActivity;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;
import dk.zaltara.android.KitchenTimer.widget.TimeDisplay;

import mobi.wellato.Listeners;
import mobi.wellato.util.Poller;
import mobi.wellato.util.ValueObserver;

public final class TimerFragment extends Fragment
  implements a.n, TimerScreen, ValueObserver
{
  @Override public void onCreate( Bundle b)
  {
    super.onCreate( b );
    // The subscription is made once per fragment instance in onCreate, while start and stop follow
    // onResume and onPause. Each tick posts through runOnUi, which needs an attached activity.
    ticker.subscribe( new TimerFragmentCallback( this ) );
  }

  @Override public View onCreateView( LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState )
  {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate( R.layout.timer_fragment, group, false );
  }

  /**
   * Starts ticking, observing the store and watching the title only while resumed; onPause() undoes
   * all three, so the two must stay paired.
   */
  @Override public void onResume()
  {
    super.onResume();
    // updateView runs before the watcher is added below, so setting the title text here does not
    // reach the watcher.
    ticker.start();
    updateView();

    // Paired with the unregister in onPause. Each store change calls accept().
    app.getTimerStore().registerObserver( this );

    getEditText().addTextChangedListener( watcher );
    // New click listeners are created on every resume and replace the previous ones. Each action
    // receives this fragment.
    getPlusButton().setOnClickListener( Listeners.createViewClickListener( new ShowAddTimeDialogAction( this ) ) );
    getMinusButton().setOnClickListener( Listeners.createViewClickListener( new DeleteOrConfirmAction( this ) ) );
    getStartStopButton().setOnClickListener( Listeners.createViewClickListener( new TimerToggleAction( this ) ) );
    getResetButton().setOnClickListener( Listeners.createViewClickListener( new ResetOrPromptAction( this ) ) );
  }

  @Override public void onPause()
  {
    super.onPause();
    // The ticker stops and the observer and watcher are removed, but the click listeners stay set.
    ticker.stop();
    app.getTimerStore().unregisterObserver( this );
    getEditText().removeTextChangedListener( watcher );
  }

  /**
   * On stop, saves an edited title and resets a running timer that has gone past zero.
   */
  @Override public void onStop()
  {
    // -1 is treated as no timer, as in TimerListFragment.onListItemClick. An absent key yields 0,
    // which still passes this check.
    if ( getTimerId() != -1L )
    {
      final Editable ed = getEditText().getText();
      final a.aa state = getTimerState();
      final String title;
      // The stored title is what the edit box is compared against. With no stored timer it counts
      // as empty, and any other state throws aj.
      if ( state instanceof ai )
        title = ( ( CountdownTimer )( ( ai )state ).a_3 ).getTitle();
      else
      {
        final a.z none = a.z.a;
        if ( none == null ? state != null : !none.equals( state ) )
          throw new aj( state );
        title = "";
      }

      // Only a changed title is written back. For example, a stored "Eggs" edited to "Eggs 2"
      // calls setTimerName, while unchanged text writes nothing.
      if ( ed == null ? title != null : !ed.toString().equals( title ) )
        app.setTimerName( getTimerId(), ed );
    }

    // A running timer at -5 seconds is paused and reset here, while one at exactly 0 is left
    // running.
    final a.aa current = getTimerState();
    if ( current instanceof ai )
    {
      final CountdownTimer timer = ( CountdownTimer )( ( ai )current ).a_3;
      if ( timer.isRunning() && timer.getSecondsLeft() < 0 )
        app.pauseAndResetTimer( getTimerId() );
    }

    super.onStop();
  }

  /**
   * The event is ignored, and only the time display is redrawn, not the title or buttons.
   */
  @Override public void accept( Object event )
  {
    updateTimerDisplay();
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

  /**
   * FragmentHelper.attachActivity calls back here to reach Fragment.onAttach, since onAttach below
   * is routed through that helper.
   */
  @Override public void setActivity( Activity activity )
  {
    super.onAttach( activity );
  }

  @Override public void onAttach( Activity activity )
  {
    FragmentHelper.attachActivity( this, activity );
  }

  public void setTimerId( long rowId )
  {
    // Writes into the existing arguments bundle, so the fragment needs arguments, as
    // TimerDialogTags.createFragment gives it. The view is then redrawn for the new id.
    getArguments().putLong( TimerDialogTags.instance.getKeyRowId(), rowId );
    updateView();
  }

  public long getTimerId()
  {
    return getArguments().getLong( TimerDialogTags.instance.getKeyRowId() );
  }

  public a.aa getTimerState()
  {
    // The store is queried on every call. A missing timer yields a.z.a, and a found one is
    // returned as an ai built from it.
    final CountdownTimer timer = app.getTimerStore().getByRowId( getTimerId() );
    return timer == null ? a.z.a : new ai( timer );
  }

  public void setListener( a.m listener )
  {
    // listener is null until this is called, and notifyOwner does nothing while it is null.
    this.listener = new ai( listener );
  }

  public void notifyOwner()
  {
    final a.aa owner = this.listener;
    // Passes the current row id to the listener's g_. updateView calls this when the timer is
    // missing.
    if ( owner instanceof ai )
      ( ( a.m )( ( ai )owner ).a_3 ).g_( getTimerId() );
  }

  public TimerApplication getApp()
  {
    return app;
  }

  /**
   * True shows the start icon and label, false shows pause.
   */
  public void setPaused( boolean paused )
  {
    if ( paused )
    {
      getStartStopButton().setImageResource( R.drawable.start );
      getStatusText().setText( R.string.start );
    }
    else
    {
      getStartStopButton().setImageResource( R.drawable.pause );
      getStatusText().setText( R.string.pause );
    }
  }

  private void updateView()
  {
    // If the timer is found, the title, time and start/pause state are shown. If it is missing,
    // the owner is notified, and any third state throws aj.
    final a.aa state = getTimerState();
    if ( state instanceof ai )
    {
      final CountdownTimer timer = ( CountdownTimer )( ( ai )state ).a_3;
      getEditText().setText( timer.getTitle() );
      getTimeDisplay().hideMinusSign();

      updateTimerDisplay();
      // isPaused chooses the start or pause icon and label through setPaused.
      setPaused( timer.isPaused() );
    }
    else
    {
      final a.z none = a.z.a;
      if ( none == null ? state != null : !none.equals( state ) )
        throw new aj( state );
      notifyOwner();
    }
  }

  private void updateTimerDisplay()
  {
    final a.aa state = getTimerState();
    final a.z none = a.z.a;
    // When the timer is gone nothing is redrawn, so the display keeps its last values.
    if ( none == null ? state != null : !none.equals( state ) )
    {
      if ( !( state instanceof ai ) )
        throw new aj( state );

      final CountdownTimer timer = ( CountdownTimer )( ( ai )state ).a_3;
      final int secondsLeft = timer.getSecondsLeft();
      final boolean isRunning = timer.isRunning();
      final boolean hasTimeLeft = secondsLeft > 0;

      // Pair of color resource and flashing flag
      final e_2 colorAndFlashing;
      // Running with time left uses the running color, steady; running at 0 or below uses the
      // overdue color and flashes. Not running uses the paused color with time left and the
      // stopped color otherwise. For example, running at -5 seconds shows the overdue color and
      // flashes.
      if ( isRunning )
      {
        if ( hasTimeLeft )
          colorAndFlashing = new e_2( R.color.timer_running, false );
        else
          colorAndFlashing = new e_2( R.color.timer_overdue, true );
      }
      else
      {
        if ( hasTimeLeft )
          colorAndFlashing = new e_2( R.color.timer_paused, false );
        else
          colorAndFlashing = new e_2( R.color.timer_stopped, false );
      }

      // The pair's first value becomes the color resource id and its second the flashing flag.
      final int timerColor = a.d.p.e( colorAndFlashing.a() );
      final boolean flashing = a.d.p.a( colorAndFlashing.b() );

      getTimeDisplay().setValue( secondsLeft );
      // getResources needs an attached fragment.
      getTimeDisplay().setDigitColor( getResources().getColor( timerColor ) );
      getTimeDisplay().setFlashing( flashing );
    }
  }

  // Views are looked up once, on first use
  private EditText getEditText()
  {
    // Bit 1 marks editText; the other getters use 4, 0x10, 0x40, 0x100, 0x400 and 0x1000, so each
    // view has its own bit, which is rechecked under the lock. findView throws when the id is
    // absent, so the first call needs the inflated layout.
    if ( ( initFlags & 1 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 1 ) == 0 )
        {
          editText = ( EditText )findView( R.id.title_edit );
          initFlags |= 1;
        }
      }
    }
    return editText;
  }

  private TimeDisplay getTimeDisplay()
  {
    if ( ( initFlags & 4 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 4 ) == 0 )
        {
          timeDisplay = ( TimeDisplay )findView( R.id.time_display );
          initFlags |= 4;
        }
      }
    }
    return timeDisplay;
  }

  private ImageButton getPlusButton()
  {
    if ( ( initFlags & 0x10 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 0x10 ) == 0 )
        {
          plusButton = ( ImageButton )findView( R.id.plus_button );
          initFlags |= 0x10;
        }
      }
    }
    return plusButton;
  }

  private ImageButton getMinusButton()
  {
    if ( ( initFlags & 0x40 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 0x40 ) == 0 )
        {
          minusButton = ( ImageButton )findView( R.id.minus_button );
          initFlags |= 0x40;
        }
      }
    }
    return minusButton;
  }

  private ImageButton getStartStopButton()
  {
    if ( ( initFlags & 0x100 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 0x100 ) == 0 )
        {
          startStopButton = ( ImageButton )findView( R.id.start_stop_button );
          initFlags |= 0x100;
        }
      }
    }
    return startStopButton;
  }

  private ImageButton getResetButton()
  {
    if ( ( initFlags & 0x400 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 0x400 ) == 0 )
        {
          resetButton = ( ImageButton )findView( R.id.reset_button );
          initFlags |= 0x400;
        }
      }
    }
    return resetButton;
  }

  private TextView getStatusText()
  {
    if ( ( initFlags & 0x1000 ) == 0 )
    {
      synchronized ( this )
      {
        if ( ( initFlags & 0x1000 ) == 0 )
        {
          statusText = ( TextView )findView( R.id.status_text );
          initFlags |= 0x1000;
        }
      }
    }
    return statusText;
  }

  private EditText editText;
  private TimeDisplay timeDisplay;
  private ImageButton plusButton;
  private ImageButton minusButton;
  private ImageButton startStopButton;
  private ImageButton resetButton;
  private TextView statusText;
  /**
   * Records which cached views are set. It is volatile so that the unlocked first check sees
   * writes made under the lock.
   */
  private volatile int initFlags;
  /**
   * Null until setListener, then an ai built from the given a.m.
   */
  private a.aa listener;

  /**
   * Read when the object is constructed, so AlarmController.instance must be set before this
   * fragment is created.
   */
  private final TimerApplication app = AlarmController.instance.getApplication();
  private final Poller ticker = new Poller( 1000 );
  /**
   * Watcher for title edits. It is added in onResume and removed in onPause.
   */
  private final EditTextWatcher watcher = new EditTextWatcher( this );
}
