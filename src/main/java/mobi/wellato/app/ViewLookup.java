/*
 * Declares lookup of views by id, either context-checked or plain.
 */
package mobi.wellato.app;

import a.c.g;
import a.n;

import android.view.View;

public interface ViewLookup extends n {
	View findView(int id, g context);

	View lookupView(int id);
}
