/*
 * Looks up views within a wrapped view by id and returns them cast to an expected type, rethrowing
 * any failure unchecked.
 */
package mobi.wellato.widget;

import a.b.b.bh;
import a.c.g;
import a.n;
import a.v;

import android.view.View;

public final class ViewFinder implements n {

  public ViewFinder(View view) {
    this.view = view;
  }

  private final View view;

  public final View findView(int id, g expected) {
    try {
      View view = this.view.findViewById(id);
      if (view == null) {
        bh message = new bh().h("No view with id ").h(Integer.valueOf(id));
        // This checked Exception is caught below and rethrown through sneakyThrow, so callers
        // receive it without a throws clause.
        throw new Exception(message.toString());
      }
      return (View) v.a(expected).b().cast(view);
    } catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  // Rethrows any throwable, including checked ones, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
