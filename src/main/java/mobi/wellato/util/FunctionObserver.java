/*
 * Adapts an m object to ValueObserver, passing every accepted value to its g_ method.
 */
package mobi.wellato.util;

import a.m;

public final class FunctionObserver implements ValueObserver {

  public FunctionObserver(m function) {
    this.function = function;
  }

  private final m function;

  @Override
  public final void accept(Object value) {
    this.function.g_(value);
  }

}
