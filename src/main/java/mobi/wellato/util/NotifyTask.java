/*
 * Carries one dispatched value for a Broadcaster and delivers it to the observer at a given index;
 * a and g_ both end in b.
 */
package mobi.wellato.util;

import a.d.i;
import a.d.p;

import java.io.Serializable;

public final class NotifyTask extends i implements Serializable {

  public NotifyTask(Broadcaster subject, Object value) {
    super();
    // A null subject is rejected at construction instead of failing later, when b reads the
    // observer list.
    if (subject == null) {
      throw new NullPointerException();
    }
    this.subject = subject;
    this.value = value;
  }

  private static long serialVersionUID = 0L;

  private final Broadcaster subject;

  private final Object value;

  @Override
  public final void a(int index) {
    this.b(index);
  }

  // Passes the value to the observer at the given index
  @Override
  public final void b(int index) {
    ((ValueObserver) Broadcaster.getObservers(this.subject).get(index)).accept(this.value);
  }

  @Override
  public final Object g_(Object index) {
    b(p.e(index));
    return a.d.f.a;
  }

}
