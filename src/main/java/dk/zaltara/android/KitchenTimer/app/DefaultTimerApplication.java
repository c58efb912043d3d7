package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.view.Menu;
import android.widget.LinearLayout;

/**
 * The application class the manifest names.
 */
public final class DefaultTimerApplication extends TimerApplication {

  /**
   * Slot for an edition's extra bar content; this edition adds none.
   */
  @Override
  public void addLayout(Activity host, LinearLayout parent) {
  }

  /**
   * Adds nothing to the menu and always returns true.
   */
  @Override
  public boolean createOptionsMenu(CommonFragmentActivity send, Menu menu) {
    return true;
  }
}
