/*
 * Keeps the ContentValues passed to its constructor in a private final field.
 */
package mobi.wellato.db;

import a.n;

import android.content.ContentValues;

public final class ValuesHolder implements n {
	private final ContentValues values;

	public ValuesHolder(final ContentValues values) {
		this.values = values;
	}
}
