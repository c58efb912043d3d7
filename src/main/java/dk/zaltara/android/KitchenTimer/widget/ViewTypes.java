package dk.zaltara.android.KitchenTimer.widget;

import a.n;

/**
 * Singleton created in the static initializer; holds the list's row view types.
 */
public final class ViewTypes implements n {
	public static ViewTypes instance;

	private ViewTypes() {
		super();
		instance = this;
	}

	static { new ViewTypes(); }

	public final int getTimerViewType() {
		return 0;
	}

	public final int getEmptyViewType() {
		return 1;
	}

	/**
	 * Must be one more than the largest type, which are 0 and 1 here.
	 */
	public final int getTypeCount() {
		return 2;
	}
}
