/*
 * Menu contract used by ActivityMenuHelper: initActivity calls the setters, and buildMenu reads
 * the getters after createOptionsMenu has added the implementer's own items.
 */
package dk.zaltara.android.KitchenTimer.app;

import android.view.Menu;

public interface TimerActivityContract extends a.n {

	public void setUrl(String url);

	public boolean createOptionsMenu(final Menu menu);

	public void setFirstMenuId();
	public void setSecondMenuId();
	public void setThirdMenuId();
	
	public int getFirstMenuId();
	public int getSecondMenuId();
	public int getThirdMenuId();

	public String getUrl();
}
