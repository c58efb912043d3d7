package dk.zaltara.android.KitchenTimer.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dk.zaltara.android.KitchenTimer.Layouts;

/**
  * This activity is leveraged for creating a proxy intent
  */
 public class ProxyActivity extends Activity implements a.n {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(Layouts.ACTIVITY_PROXY);
    Intent i = getIntent();
    // Only a shortcut request gets a result; any other launch just finishes.
    if(i != null && android.content.Intent.ACTION_CREATE_SHORTCUT.equals(i.getAction())) {
      // A desktop shortcut has been requested
      setResult(RESULT_OK, AlarmController.createShortcutIntent(this));
    }
    // The activity always closes at once and has no lasting UI.
    finish();
  }
}
