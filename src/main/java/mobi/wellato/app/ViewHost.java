/*
 * Joins TaskHost with two kinds of lookup by id, plain and context-checked, plus a release step.
 */
package mobi.wellato.app;

import a.c.g;
import a.n;

import android.view.View;

import mobi.wellato.os.TaskHost;

public interface ViewHost extends n, TaskHost {
		public abstract View findView(int id, g context);

		public abstract View findRawView(int id);

		public abstract void release();
	}
