/*
 * Loop body for a Poller's thread that waits on a queue, either calling the owner's onRefresh or
 * dispatching the owner itself to its observers.
 */
package mobi.wellato.util;

import a.d.p;
import a.n;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class QueueWorker implements n, Runnable {

  private final LinkedBlockingQueue queue;

  public QueueWorker(Poller owner) {
    if (owner == null) {
      throw new NullPointerException();
    }
    this.owner = owner;
    // The queue is created without a capacity, so the add in wake does not block.
    this.queue = new LinkedBlockingQueue();
  }

  private Poller owner;

  public final LinkedBlockingQueue getQueue() {
    return this.queue;
  }

  // A queued signal triggers a refresh; a poll timeout dispatches to the observers
  @Override
  public final void run() {
    Thread thread;
    while ((thread = this.owner.getThread()) != null && !thread.isInterrupted()) {
      int signal;
      try {
        // poll waits up to pollTimeout milliseconds and yields null if nothing arrives; with
        // pollTimeout 500 and no wake, that null reaches p.e after each 500 ms wait.
        signal = p.e(this.queue.poll(this.owner.pollTimeout, TimeUnit.MILLISECONDS));
      } catch (InterruptedException failure) {
        // An interrupt during the wait ends the worker at once, without dispatching.
        return;
      }
      if (signal == Signal.instance.getValue()) {
        this.owner.onRefresh();
      } else {
        this.owner.dispatch(this.owner);
      }
    }
  }

}
