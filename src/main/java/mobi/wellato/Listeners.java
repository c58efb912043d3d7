/*
 * Factory that wraps single-method callback objects in Android listener types, Runnable and helper
 * adapter classes, so a caller passes one object and receives the platform interface. Every method
 * is static and builds a new object on each call. The private constructor runs once from the
 * static initializer and only records the instance.
 */
package mobi.wellato;

import a.m;
import a.n;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Parcel;
import android.view.View;

import mobi.wellato.db.ValuesHolder;
import mobi.wellato.os.ParcelWriter;
import mobi.wellato.widget.ViewFinder;

public final class Listeners implements n {
	private static Listeners instance;

	private Listeners() {
		super();
		instance = this;
	}

	static { new Listeners(); }

	public static DialogInterface.OnCancelListener createCancelListener(final m listener) {
		return new DialogCancelListener(listener);
	}

	public static DialogInterface.OnClickListener createClickListener(final a.l listener) {
		return new DialogClickListener(listener);
	}

	public static View.OnCreateContextMenuListener createContextMenuListener(final a.k listener) {
		return new ContextMenuListener(listener);
	}

	public static Runnable createRunnable(final a.j action) {
		return new ActionRunnable(action);
	}

	public static ValuesHolder createValuesHolder(final ContentValues values) {
		return new ValuesHolder(values);
	}

	public static ParcelWriter createParcelWriter(final Parcel source) {
		return new ParcelWriter(source);
	}

	/**
	 * Each call builds a new ViewFinder, so two lookups made this way on one view create two
	 * finders.
	 */
	public static ViewFinder createViewWrapper(final View view) {
		return new ViewFinder(view);
	}

	public static View.OnClickListener createViewClickListener(final m listener) {
		return new ViewClickListener(listener);
	}
}
