package dk.zaltara.android.KitchenTimer.widget;

import a.n;

/**
 * Bundle keys for EditTime's saved state; the constructor stores itself in INSTANCE.
 */
public final class SavedStateKeys implements n {
	public static SavedStateKeys INSTANCE;

	static { new SavedStateKeys(); }

	private SavedStateKeys() {
		super();
		INSTANCE = this;
	}

	/**
	 * These strings are bundle keys; changing one loses state saved under the old key.
	 */
	public final String cursorIndex() {
		return "cursorIndex";
	}

	public final String text() {
		return "text";
	}

	public final String superState() {
		return "superState";
	}
}
