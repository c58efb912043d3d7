/*
 * A horizontal bar that inflates its own layout into itself and then looks up its child views
 * (navigation button, progress indicator, home button, title and action container) on first use,
 * caching each one behind a bit in initFlags. Actions are added as icon or text buttons into the
 * container. Each child draws its right separator edge only when something follows it, so adding
 * or rebuilding actions keeps switching those edges on and off. refreshMenu rebuilds the actions
 * from an activity's options menu. The saved instance state stores the title text next to the
 * superclass state in a Bundle.
 */
package mobi.wellato.actionbar.widget;

import runtime.collection.SequenceView;
import runtime.collection.Pipeline;
import runtime.collection.generic.BuildFactories;
import runtime.reflect.ClassRef;
import runtime.ScalaObject;
import runtime.Lists;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import mobi.wellato.Listeners;
import mobi.wellato.LayoutResources;
import mobi.wellato.ViewIds;

public class ActionBar extends LinearLayout implements ScalaObject {

	/**
	 * Bit set recording which lazy fields are ready: 1 inflater, 4 nav button, 16 progress, 64
	 * home, 256 title, 1024 action container. The volatile read plus the re-check inside
	 * synchronized makes each lookup run at most once per instance.
	 */
	private volatile int initFlags;
	private LayoutInflater inflater;
	private ActionBarButton navButton;
	private ActionBarProgress progressBar;
	private ActionBarButton homeButton;
	private ActionBarTitle titleView;
	private LinearLayout actionContainer;
	
	private LayoutInflater getInflater() {
		if ((initFlags & 1) == 0) {
			synchronized (this) {
				if ((initFlags & 1) == 0) {
					inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					initFlags |= 1;
				}
			}
		}
		return inflater;
	}
	
	/**
	 * Every child getter searches among this bar's children, so it only finds its view after the
	 * constructor has inflated the layout into the bar.
	 */
	private ActionBarButton getNavButton() {
		if ((initFlags & 4) == 0) {
			synchronized (this) {
				if ((initFlags & 4) == 0) {					
					navButton = (ActionBarButton) Listeners.createViewWrapper(this).findView(ViewIds.navButton, ClassRef.forClass(ActionBarButton.class));
					initFlags |= 4;
				}
			}
		}
		return navButton;
	}
	
	private ActionBarProgress getProgressBar() {
		if ((initFlags & 16) == 0) {
			synchronized (this) {
				if ((initFlags & 16) == 0) {					
					progressBar = (ActionBarProgress) Listeners.createViewWrapper(this).findView(ViewIds.progress, ClassRef.forClass(ActionBarProgress.class));
					initFlags |= 16;
				}
			}
		}
		return progressBar;
	}
	
	private ActionBarButton getHomeButton() {
		if ((initFlags & 64) == 0) {
			synchronized (this) {
				if ((initFlags & 64) == 0) {					
					homeButton = (ActionBarButton) Listeners.createViewWrapper(this).findView(ViewIds.homeButton, ClassRef.forClass(ActionBarButton.class));
					initFlags |= 64;
				}
			}
		}
		return homeButton;
	}
	
	private ActionBarTitle getTitleView() {
		if ((initFlags & 256) == 0) {
			synchronized (this) {
				if ((initFlags & 256) == 0) {					
					titleView = (ActionBarTitle) Listeners.createViewWrapper(this).findView(ViewIds.title, ClassRef.forClass(ActionBarTitle.class));
					initFlags |= 256;
				}
			}
		}
		return titleView;
	}
	
	private LinearLayout getActionContainer() {
		if ((initFlags & 1024) == 0) {
			synchronized (this) {
				if ((initFlags & 1024) == 0) {					
					actionContainer = (LinearLayout) Listeners.createViewWrapper(this).findView(ViewIds.actionContainer, ClassRef.forClass(LinearLayout.class));
					initFlags |= 1024;
				}
			}
		}
		return actionContainer;
	}
	
	public ActionBar(Context context, AttributeSet attributes) {
		super(context, attributes);
		// Inflation must come first, because every getter below looks its view up among the
		// children this call adds.
		getInflater().inflate(LayoutResources.layoutMain, this);
		// Neither the navigation button nor the home button draws a left separator line.
		getNavButton().hideLeftEdge();
		getHomeButton().hideLeftEdge();
		// The home button starts neither clickable nor focusable until setHomeAction enables
		// it.
		getHomeButton().showRightEdge(false);
		getHomeButton().clearPressedEffect();
		getHomeButton().setClickable(false);		
		getHomeButton().setFocusable(false);
		getHomeButton().setFocusableInTouchMode(false);
		// The title is display-only: no left edge, no right edge until actions exist, no pressed
		// colour swap, and it is made non-clickable and non-focusable.
		getTitleView().hideLeftEdge();
		getTitleView().showRightEdge(false);
		getTitleView().clearPressedEffect();
		getTitleView().setClickable(false);
		getTitleView().setFocusable(false);
		getTitleView().setFocusableInTouchMode(false);
	}
	
	/**
	 * Created on the first call to getMenuHolder, using the same double-checked locking as the
	 * view getters but keyed on null instead of a flag bit.
	 */
	private volatile MenuHolder menuHolder;
	
	public final MenuHolder getMenuHolder() {
		if (menuHolder == null) {
			synchronized (this) {
				if (menuHolder == null) {
					menuHolder = new MenuHolder();
				}
			}
		}
		return menuHolder;
	}
	
	public final void setHomeIcon(int drawable) {
		getHomeButton().setImageResource(drawable);
		getHomeButton().setVisibility(VISIBLE);
	}
	
	/**
	 * Only plain focusability is restored here; focusable-in-touch-mode stays off as the
	 * constructor left it.
	 */
	public final void setHomeAction(int iconResource, OnClickListener clickListener) {
		setHomeIcon(iconResource);
		getHomeButton().setOnClickListener(clickListener);
		getHomeButton().setFocusable(true);
	}
	
	/**
	 * Adds an action at the end of the container and returns its view. A null icon selects the
	 * text layout showing labelText; otherwise the icon layout is used and labelText is not shown.
	 * The new item has no right edge because it is last, and the previous last child, if it draws
	 * edges, gets its right edge back so a separator sits between the two.
	 */
	public final View addAction(Drawable iconDrawable, CharSequence labelText, OnClickListener clickListener) {
		// Once at least one action exists, home and title need their right separators.
		getHomeButton().showRightEdge(true);
		getTitleView().showRightEdge(true);
		ActionBarDelegate item;
		if (iconDrawable == null) {
			// Inflated with attachToRoot false, so the container's layout params apply while
			// addView below decides the position.
			ActionBarTextButton textItem = (ActionBarTextButton) Listeners.createViewWrapper(
					getInflater().inflate(LayoutResources.layoutItem, getActionContainer(), false)
			).findView(ViewIds.item, ClassRef.forClass(ActionBarTextButton.class));
			textItem.setText(labelText);
			textItem.setOnClickListener(clickListener);
			item = textItem;
		} else {
			ActionBarButton iconItem = (ActionBarButton) Listeners.createViewWrapper(
					getInflater().inflate(LayoutResources.layoutList, getActionContainer(), false)
			).findView(ViewIds.item, ClassRef.forClass(ActionBarButton.class));
			iconItem.setImageDrawable(iconDrawable);
			iconItem.setOnClickListener(clickListener);
			item = iconItem;
		}
		item.showRightEdge(false);
		// On an empty container the index is -1; getChildAt then returns null and the instanceof
		// test skips it.
		View lastChild = getActionContainer().getChildAt(getActionContainer().getChildCount() - 1);
		if (lastChild instanceof ActionBarDelegate) {
			((ActionBarDelegate) lastChild).showRightEdge(true);
		}
		getActionContainer().addView((View) item);
		return (View) item;
	}
	
	/**
	 * Rebuilds all actions: the activity fills a fresh menu, the old views are removed, and each
	 * item that passes CheckedItemFunction is added in index order.
	 */
	public final void refreshMenu(Activity activity) {
		ActionBarMenu menu = new ActionBarMenu(this, activity);
		// The activity fills the menu through its Menu add calls, which ActionBarMenu records in
		// call order.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// Separators are reset as if no actions exist; they are switched back on below only when
		// items were added.
		getHomeButton().showRightEdge(false);
		getTitleView().showRightEdge(false);
		getActionContainer().removeAllViews();
		((SequenceView) ((Pipeline) ((Pipeline) Lists.from(0).until(menu.size()))
			.map(new MenuItemIdFunction(menu), BuildFactories.instance.defaultFactory()))
			.filter(new CheckedItemFunction()))
			.forEach(new AddItemFunction(this, menu));
		// The progress visibility is read, not chosen here, except that INVISIBLE becomes GONE.
		boolean hasProgress = getProgressBar().getVisibility() == VISIBLE;
		getProgressBar().setVisibility(hasProgress ? VISIBLE : GONE);
		// With actions present, either the progress bar or the title and home button draw the
		// right separator: the progress bar when it is visible, otherwise the title and home
		// button.
		if (getActionContainer().getChildCount() != 0) {
			getProgressBar().showRightEdge(hasProgress);
			getTitleView().showRightEdge(!hasProgress);
			getHomeButton().showRightEdge(!hasProgress);
		}
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The state is expected to be the Bundle built by onSaveInstanceState.
		Bundle bundle = (Bundle) state;
		String homeTitle = bundle.getString(StateKeys.instance.getHomeTitleKey());
		// A missing key means the title was not visible at save time, so the title is left as it
		// is.
		if (homeTitle != null) {
			getTitleView().setText(homeTitle);
			getTitleView().setVisibility(VISIBLE);
		}
		super.onRestoreInstanceState(bundle.getParcelable(StateKeys.instance.getSuperStateKey()));
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// Only a visible title is stored; a GONE title writes no HOME_TITLE entry, and restoring
		// then leaves the title as inflated.
		if (getTitleView().getVisibility() == VISIBLE) {
			bundle.putString(StateKeys.instance.getHomeTitleKey(), getTitleView().getText().toString());
		}
		// The superclass state is nested under its own key, so the wrapping Bundle can serve as
		// this view's whole saved state.
		bundle.putParcelable(StateKeys.instance.getSuperStateKey(), super.onSaveInstanceState());
		return bundle;
	}
}
