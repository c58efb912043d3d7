/*
 * Backs one action bar menu entry as an Android MenuItem, holding its group id, item id, icon,
 * title and show-as-action value. Resource ids for the icon and title are resolved through the
 * owning ActionBar's resources. The show-as-action value starts from the bar's menu holder flags
 * and is tested against that holder's mask, visible and if-room flags in isShownAsAction, which
 * CheckedItemFunction calls. AddItemFunction reads the icon and title to place the item on the bar
 * and hands the created view back through setActionViewHolder. Most other MenuItem members return
 * fixed answers.
 */
package mobi.wellato.actionbar.widget;

import a.n;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuItemImpl implements MenuItem, n {
	private final int groupId;
	private final int itemId;
	private ActionBar bar;
	private View actionView;
	private Drawable icon;
	private CharSequence title;
	private int showAsAction;

	public MenuItemImpl(ActionBar bar, int groupId, int id) {
		this.groupId = groupId;
		itemId = id;
		// The null check runs before the bar is stored or read, so a missing bar fails at once
		// rather than at the flag lookup below.
		if (bar == null)
			throw new NullPointerException();
		this.bar = bar;
		// Each new item takes the holder's current flags as its default, so items built before and
		// after a change to those flags can differ.
		showAsAction = bar.getMenuHolder().getFlags();
	}

	public final void setActionViewHolder(View actionView) {
		this.actionView = actionView;
	}

	public final boolean isShownAsAction() {
		// The mask bits are cleared first, so the remaining value must equal either the visible
		// flag or the if-room flag exactly.
		int flags = showAsAction & ~bar.getMenuHolder().getFlagMask();
		// For example, with a mask of 8 and a visible flag of 2, a stored value of 10 becomes 2
		// and counts as shown, while 3 stays 3 and matches neither flag.
		return flags == bar.getMenuHolder().getVisibleFlag()
				|| flags == bar.getMenuHolder().getIfRoomFlag();
	}

	/**
	 * From here on, most members keep fixed answers: getters return null, zero, false or true, and
	 * setters that store nothing just return this for chaining.
	 */
	public View getActionView() {
		return null;
	}

	public char getAlphabeticShortcut() {
		return 0;
	}

	public int getGroupId() {
		return groupId;
	}

	public Drawable getIcon() {
		return icon;
	}

	public Intent getIntent() {
		return null;
	}

	public int getItemId() {
		return itemId;
	}

	public ContextMenu.ContextMenuInfo getMenuInfo() {
		return null;
	}

	public char getNumericShortcut() {
		return 0;
	}

	public int getOrder() {
		return 0;
	}

	public SubMenu getSubMenu() {
		return null;
	}

	public CharSequence getTitle() {
		return title;
	}

	/**
	 * The condensed title is always the full title, because setTitleCondensed stores nothing.
	 */
	public CharSequence getTitleCondensed() {
		return title;
	}

	public boolean hasSubMenu() {
		return false;
	}

	public boolean isCheckable() {
		return false;
	}

	public boolean isChecked() {
		return false;
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isVisible() {
		return true;
	}

	public MenuItem setActionView(int resId) {
		return null;
	}

	public MenuItem setActionView(View view) {
		return null;
	}

	public MenuItem setAlphabeticShortcut(char alphaChar) {
		return this;
	}

	public MenuItem setCheckable(boolean checkable) {
		return this;
	}

	public MenuItem setChecked(boolean checked) {
		return this;
	}

	public MenuItem setEnabled(boolean enabled) {
		return this;
	}

	/**
	 * Only positive resource ids are looked up; zero or a negative id leaves the icon unchanged
	 * and still returns this.
	 */
	public MenuItem setIcon(int resId) {
		if (resId > 0)
			return setIcon(bar.getResources().getDrawable(resId));
		return this;
	}

	public MenuItem setIcon(Drawable icon) {
		this.icon = icon;
		return this;
	}

	public MenuItem setIntent(Intent intent) {
		return this;
	}

	public MenuItem setNumericShortcut(char numericChar) {
		return this;
	}

	public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
		return this;
	}

	public MenuItem setShortcut(char numericChar, char alphaChar) {
		return this;
	}

	/**
	 * The whole int is replaced, including any bits that isShownAsAction later strips with the
	 * mask.
	 */
	public void setShowAsAction(int actionEnum) {
		showAsAction = actionEnum;
	}

	/**
	 * Unlike setIcon(int), the id is not range-checked before it is resolved.
	 */
	public MenuItem setTitle(int title) {
		return setTitle(bar.getResources().getText(title));
	}

	public MenuItem setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	public MenuItem setTitleCondensed(CharSequence title) {
		return this;
	}

	public MenuItem setVisible(boolean visible) {
		return this;
	}

	/**
	 * This is the chaining form of setShowAsAction; both write the one field that isShownAsAction
	 * reads.
	 */
	public MenuItem setShowAsActionFlags(int actionEnum) {
		setShowAsAction(actionEnum);
		return this;
	}

	public MenuItem setActionProvider(ActionProvider actionProvider) {
		return this;
	}

	public ActionProvider getActionProvider() {
		return null;
	}

	public boolean expandActionView() {
		return false;
	}

	public boolean collapseActionView() {
		return false;
	}

	public boolean isActionViewExpanded() {
		return false;
	}

	public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
		return this;
	}
}
