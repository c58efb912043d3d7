/*
 * Builds the long-press menu for a timer list row. It looks up the row's id in the timer store,
 * titles the menu with the timer's name, and adds items whose ids come from TimerMenuIds;
 * TimerListFragment.onContextItemSelected handles those items.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import android.view.ContextMenu;
import android.view.Menu;
import android.widget.AdapterView;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.R;
import dk.zaltara.android.KitchenTimer.app.AlarmController;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;

import java.io.Serializable;

public final class TimerContextMenu extends a.d.b
  implements Serializable
{
  @Override
  public Object a( Object menuObject, Object infoObject )
  {
    final ContextMenu menu = ( ContextMenu )menuObject;
    final AdapterView.AdapterContextMenuInfo menuInfo = ( AdapterView.AdapterContextMenuInfo )infoObject;
    final TimerApplication app = AlarmController.instance.getApplication();

    final CountdownTimer timer = app.getTimerStore().getByRowId( menuInfo.id );
    final Object result;

    // An id with no stored timer adds nothing to the menu and returns a.d.f.a.
    if ( timer == null )
      result = a.d.f.a;
    else
    {
      menu.setHeaderTitle( timer.getTitle() );

      menu.add( Menu.NONE, TimerMenuIds.instance.selectItemId(), Menu.NONE, R.string.select );

      // Start appears only for a paused timer with time left. For example, a timer paused at 30
      // seconds gets start, while one paused at 0 gets only select and restart. Pause appears only
      // while running, and restart is always added.
      if ( timer.isPaused() && timer.getSecondsLeft() > 0 )
        menu.add( Menu.NONE, TimerMenuIds.instance.startItemId(), Menu.NONE, R.string.start );
      if ( timer.isRunning() )
        menu.add( Menu.NONE, TimerMenuIds.instance.pauseItemId(), Menu.NONE, R.string.pause );
      // The returned value is the restart item that menu.add produced.
      result = menu.add( Menu.NONE, TimerMenuIds.instance.restartItemId(), Menu.NONE, R.string.restart );
    }

    return result;
  }

  private static long serialVersionUID = 0;
}
