/*
 * Single instance holding a fixed name that ActionBarMenuDelegate uses as its log tag; the static
 * block must follow the instance field.
 */
package dk.zaltara.android.KitchenTimer.app;

public final class GingerbreadActivityImpl implements a.n {
	
	private GingerbreadActivityImpl() {
		instance = this;
		implName = "GingerbreadActivityImplementation";
	}
	
	public static GingerbreadActivityImpl instance = null;
	private final String implName;

	static {
		new GingerbreadActivityImpl();
	}
	
	public final String getImplName() {
		return implName;
	}
}
