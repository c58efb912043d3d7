/*
 * Adapts the application's timer store to a list: one row per timer showing title, seconds left
 * and running color, plus one trailing row in the empty layout. Store events and selection changes
 * both reach the single registered DataSetObserver as onChanged, and the timer whose serial equals
 * selectedId gets the highlight background.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.aj;
import a.c.aa;
import a.n;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import dk.zaltara.android.KitchenTimer.CountdownTimer;
import dk.zaltara.android.KitchenTimer.Layouts;
import dk.zaltara.android.KitchenTimer.TimerColors;
import dk.zaltara.android.KitchenTimer.TimerStoreBase;
import dk.zaltara.android.KitchenTimer.ViewIds;
import dk.zaltara.android.KitchenTimer.app.AlarmController;

import mobi.wellato.Listeners;
import mobi.wellato.util.ValueObserver;

public final class TimerListAdapter implements n, ListAdapter, ValueObserver {
	private final Context context;
	private final TimerStoreBase timers;
	private long selectedId;

	/**
	 * Bit 0x1 records that inflater has been fetched; volatile so the unlocked first check in
	 * getInflater sees the write made under the lock.
	 */
	private volatile int inflatedFlags;

	private DataSetObserver observer;
	private LayoutInflater inflater;

	@Override
	public final boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public final boolean isEnabled(final int position) {
		return true;
	}

	@Override
	public final void registerDataSetObserver(final DataSetObserver observer) {
		// Keeps a single observer; registering another replaces the previous one. The store is
		// watched only while an observer is held, so a closed screen's adapter can be freed.
		if (this.observer == null)
			this.timers.registerObserver(this);
		this.observer = observer;
	}

	@Override
	public final void unregisterDataSetObserver(final DataSetObserver observer) {
		final DataSetObserver current = this.observer;
		// Only the observer currently held (or null when none is held) clears the slot; any other
		// observer is ignored, and the store is unwatched only if one was actually held.
		if (observer == null ? current == null : observer.equals(current)) {
			this.observer = null;
			if (current != null)
				this.timers.unregisterObserver(this);
		}
	}

	@Override
	public final void accept(final Object event) {
		// Any store event is treated as a full data change, whatever its payload.
		this.notifyObserver();
	}

	// One extra row after the timers, shown with the empty layout.
	@Override
	public final int getCount() {
		return this.timers == null ? 1 : (int)this.timers.size() + 1;
	}

	@Override
	public final Object getItem(final int position) {
		// Positions at or past the store size, including the trailing extra row, yield null.
		return this.timers == null || position >= this.timers.size() ? null : this.timers.getByIndex(position);
	}

	@Override
	public final long getItemId(final int position) {
		final Object item = this.getItem(position);
		// Timer rows use the timer's serial as id, the same value selectedId is compared with; the
		// trailing row gets -1.
		return item instanceof CountdownTimer ?
				((CountdownTimer)item).getSerial() : -1;
	}

	@Override
	public final int getItemViewType(final int position) {
		return this.timers == null || position >= this.timers.size() ?
				ViewTypes.instance.getEmptyViewType() : ViewTypes.instance.getTimerViewType();
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		final CountdownTimer item = (CountdownTimer)this.getItem(position);
		final int layout;
		{
			final int viewType = this.getItemViewType(position);
			if (viewType == ViewTypes.instance.getTimerViewType())
				layout = Layouts.timerRow;
			else if (viewType == ViewTypes.instance.getEmptyViewType())
				layout = Layouts.emptyRow;
			else
				throw new aj(Integer.valueOf(viewType));
		}

		// A recycled view is reused as is; a new one is inflated into a fresh LinearLayout with
		// attachToRoot true, so the returned root is that wrapper and the row layout is its child.
		final ViewGroup view = convertView == null ? (ViewGroup)this.getInflater().inflate(layout, new LinearLayout(this.context), true) :
				(ViewGroup)convertView;

		// The trailing row has no item, so its view is returned without text, colors or background
		// being bound.
		if (item != null) {
			final TextView titleText = (TextView)Listeners.createViewWrapper(view).findView(ViewIds.titleText, aa.a(TextView.class));
			final TimeDisplay timeDisplay = (TimeDisplay)Listeners.createViewWrapper(view).findView(ViewIds.timeDisplay, aa.a(TimeDisplay.class));
			titleText.setText(item.getTitle());
			timeDisplay.setValue(item.getSecondsLeft());
			{
				final int color = view.getResources().getColor(
						item.isRunning() ? TimerColors.running : TimerColors.stopped);

				titleText.setTextColor(color);
				timeDisplay.setDigitColor(color);
			}

			// The background is cleared explicitly because a recycled view may still carry another
			// timer's highlight.
			if (this.selectedId == item.getSerial())
				view.setBackgroundColor(view.getResources().getColor(TimerColors.selected));
			else
				view.setBackgroundResource(0);
		}

		return view;
	}

	@Override
	public final int getViewTypeCount() {
		return ViewTypes.instance.getTypeCount();
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isEmpty() {
		return this.getCount() == 0;
	}

	public final long getSelectedId() {
		return this.selectedId;
	}

	/**
	 * The observer is told at once so the highlight moves; with no observer registered only the
	 * field changes.
	 */
	public final void setSelectedId(final long value) {
		this.selectedId = value;
		this.notifyObserver();
	}

	private void notifyObserver() {
		final DataSetObserver observer = this.observer;
		if (observer != null)
			observer.onChanged();
	}

	/**
	 * Double-checked lazy fetch: the outer flag test skips locking on later calls, and the inner
	 * test stops two threads from both fetching the service.
	 */
	private LayoutInflater getInflater() {
		if ((this.inflatedFlags & 0x1) == 0)
			synchronized (this) {
				if ((this.inflatedFlags & 0x1) == 0) {
					this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					this.inflatedFlags |= 0x1;
				}
			}

		return this.inflater;
	}


	public TimerListAdapter(final Context context) {
		super();

		this.context = context;
		this.selectedId = -1;
		// The store is taken from the application singleton at construction, so
		// AlarmController.instance must already be set.
		this.timers = AlarmController.instance.getApplication().getTimerStore();
	}
}
