/*
 * Singleton holding the marker value 1 that wake queues and QueueWorker compares against to
 * request a refresh.
 */
package mobi.wellato.util;

import a.n;

public final class Signal implements n {

  public static Signal instance = null;

  static {
    new Signal();
  }

  private Signal() {
    instance = this;
    this.value = 1;
  }

  public final int getValue() {
    return this.value;
  }

  private final int value;

}
