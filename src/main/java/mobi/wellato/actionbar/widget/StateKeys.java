/*
 * Holds the two Bundle keys that ActionBar uses for its saved state. The static initializer
 * creates the sole instance, and its constructor stores itself in instance.
 */
package mobi.wellato.actionbar.widget;

import runtime.ScalaObject;

public final class StateKeys implements ScalaObject {
	
	private StateKeys() {
		instance = this;
		this.homeTitleKey = "HOME_TITLE";
		this.superStateKey = "SUPERSTATE";
	}
	
	public static StateKeys instance;
	
	public final String getHomeTitleKey() {
		return this.homeTitleKey;
	}
	
	public final String getSuperStateKey() {
		return this.superStateKey;
	}
	
	private final String homeTitleKey;
	private final String superStateKey;
	
	static {
		new StateKeys();
	}
}
