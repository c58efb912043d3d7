/*
 * Dialog around a TimeEditor that reports the entered time in seconds. The constructor sets the
 * layout before anything looks up the editor, because lookups fail until the content view exists.
 * The editor is then found once, cast to TimeEditor, cached, and given a PositiveClickAction bound
 * to this dialog.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.b.b.bh;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import dk.zaltara.android.KitchenTimer.Layouts;
import dk.zaltara.android.KitchenTimer.ViewIds;
import dk.zaltara.android.KitchenTimer.widget.TimeEditor;
import mobi.wellato.app.ViewLookup;

public final class TimeEditorDialog extends Dialog implements a.n, ViewLookup {

    public TimeEditorDialog(final Context context, final int _title) {
        this(context);
        this.setContentView(Layouts.timeEditorDialog);
        this.setTitle(_title);
        // Must come after setContentView: getTimeEditor caches its first lookup, and before the
        // layout exists findView would throw.
        this.getTimeEditor().setListener(new PositiveClickAction(this));
    }

    private TimeEditorDialog(final Context context) {
        super(context);
    }

    private TimeEditor timeEditor;
    private OnClickListener clickListener;
    
    private TimeEditor getTimeEditor() {
        return null == timeEditor
            ? (timeEditor = (TimeEditor) this.findView(ViewIds.timeEditor, a.c.aa.a(TimeEditor.class)) ) : timeEditor; 
    }

	public final OnClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public final View lookupView(final int id) {
		return super.findViewById(id);
	}

	@Override
	public final View findView(final int id, final a.c.g type) {
		try {
			View view = lookupView(id);
			// A missing id becomes an exception naming the id instead of a null return.
			if (view == null) {
				throw new Exception(new bh().h("No view with id").h(Integer.valueOf(id)).toString());
			}
			return (View) a.v.a(type).b().cast(view);
		} catch (Throwable thrown) {
			// rethrow is instantiated with RuntimeException, so checked throwables escape without
			// a throws clause; the outer throw is never reached, because the call itself throws.
			throw TimeEditorDialog.<RuntimeException>rethrow(thrown);
		}
	}

	public final void setClickListener(final OnClickListener _listener) {
		this.clickListener = _listener;
	}

	public final void resetEditor () {
	    getTimeEditor().resetEditor();
	}
	
	public final int getTimeValue() {
	    return getTimeEditor().getSeconds();
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
