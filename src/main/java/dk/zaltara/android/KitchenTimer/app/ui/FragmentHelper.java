/*
 * Shared helpers for the TimerScreen fragments: view lookup that fails loudly, access to the host
 * activity, posting work to the UI thread, and routing onAttach. Each method casts its TimerScreen
 * to Fragment, so callers must be Fragment subclasses.
 */
package dk.zaltara.android.KitchenTimer.app.ui;

import a.b.b.bh;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import dk.zaltara.android.KitchenTimer.app.CommonFragmentActivity;
import dk.zaltara.android.KitchenTimer.app.MenuDelegate;

public abstract class FragmentHelper
{
  public static View findView( TimerScreen f, int viewIdValue )
  {
    // getView() is null before onCreateView and after onDestroyView, and this line would then
    // throw.
    final View v = ( ( Fragment )f ).getView().findViewById( viewIdValue );

    if ( v != null )
      return v;
    else
      throw FragmentHelper.<RuntimeException>sneakyThrow(
        new Exception( new bh().h( "No view with id" ).h( Integer.valueOf( viewIdValue ) ).toString() ) );
  }

  @SuppressWarnings( "ConstantConditions" )
  public static CommonFragmentActivity getActivity( TimerScreen f )
  {
    return ( CommonFragmentActivity )( ( Fragment )f ).getActivity();
  }

  /**
   * Needs an attached activity; getActivity() is used without a null check.
   */
  public static void runOnUi( TimerScreen f, a.j action )
  {
    ( ( Fragment )f ).getActivity().runOnUiThread( new ActionRunnable( action ) );
  }

  /**
   * The real attach is delegated to the screen's setActivity, which calls Fragment.onAttach. After
   * that, a MenuDelegate host is asked to refresh its action bar.
   */
  public static void attachActivity( TimerScreen f, Activity activity )
  {
    f.setActivity( activity );

    if (activity instanceof MenuDelegate)
      (( MenuDelegate )activity).refreshActionBar();
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings( "unchecked" )
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T { throw ( T )t; }
}
