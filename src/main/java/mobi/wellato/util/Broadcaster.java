/*
 * Keeps a list of value observers and hands each dispatched value, with this broadcaster, to a
 * NotifyTask that delivers it to observers; subscribe wraps an m in a FunctionObserver and
 * registers it.
 */
package mobi.wellato.util;

import a.m;
import a.n;
import a.v;

import android.database.Observable;

import java.util.ArrayList;

public class Broadcaster extends Observable implements n {

  /**
   * Lets NotifyTask, which sits outside android.database, read the protected observer list.
   */
  public static ArrayList getObservers(Broadcaster broadcaster) {
    return broadcaster.mObservers;
  }

  public final ValueObserver subscribe(m function) {
    FunctionObserver observer = new FunctionObserver(function);
    registerObserver(observer);
    return observer;
  }

  public final void dispatch(Object value) {
    v.a(0).a(this.mObservers.size()).j(new NotifyTask(this, value));
  }

}
