/*
 * Callback receiving values a Broadcaster dispatches through NotifyTask.
 */
package mobi.wellato.util;

public interface ValueObserver {

  void accept(Object value);

}
