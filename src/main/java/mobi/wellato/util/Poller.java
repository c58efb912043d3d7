/*
 * Runs a QueueWorker on its own thread: wake starts the thread if none exists and otherwise queues
 * the Signal value so the worker calls onRefresh; stop interrupts and clears both.
 */
package mobi.wellato.util;

import a.n;

public class Poller extends Broadcaster implements n {

  public Poller(int pollTimeout) {
    this.pollTimeout = pollTimeout;
  }

  public final int pollTimeout;

  public final Thread getThread() {
    return this.thread;
  }

  private Thread thread;

  public final void start() {
    this.worker = new QueueWorker(this);
    this.thread = new Thread(this.worker);
    this.thread.start();
  }

  public final void stop() {
    // Clearing thread also ends the worker's loop, since it checks getThread() for null on every
    // pass.
    if (this.thread != null) {
      this.thread.interrupt();
      this.worker = null;
      this.thread = null;
    }
  }

  public final void wake() {
    if (this.thread == null) {
      start();
    } else {
      this.worker.getQueue().add(Signal.instance.getValue());
    }
  }

  public void onRefresh() {
  }

  private QueueWorker worker;

}
