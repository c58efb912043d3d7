/*
 * Looks up a view by id on a ViewHost. If the id has no view, it throws an exception whose message
 * names the id. Otherwise it casts the view to the class obtained from v.a(context).b().
 */
package mobi.wellato.app;

import a.b.b.bh;
import a.c.g;
import a.v;

import android.view.View;

public abstract class ViewFinder {
	public static View findViewOrThrow(ViewHost host, int id, g context) {
		View view = host.findRawView(id);
		if (view == null) {
			// sneakyThrow raises the checked Exception without a throws clause; the outer throw is
			// never reached.
			throw ViewFinder.<RuntimeException> sneakyThrow(new Exception(
					new bh().h("No view with id").h(Integer.valueOf(id)).toString()));
		}
		return (View) v.a(context).b().cast(view);
	}

	// Throws the checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
