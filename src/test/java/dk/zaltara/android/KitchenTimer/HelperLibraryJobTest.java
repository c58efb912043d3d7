/*
 * Exercises the helper library inside the app under Robolectric. The two UI tests force the
 * pre-API-11 path and then use activity subclasses that inflate the unversioned layouts, so the
 * custom ActionBar is present. They tap its buttons with raw touch events and check the dialog or
 * intent that follows. The parcel tests build their input with the parcel helper and compare what
 * comes back.
 */
package dk.zaltara.android.KitchenTimer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import dk.zaltara.android.KitchenTimer.app.EditTimerActivity;
import dk.zaltara.android.KitchenTimer.app.TimerApplication;
import dk.zaltara.android.KitchenTimer.app.TimerListActivity;
import dk.zaltara.android.KitchenTimer.app.ui.TimerMenuIds;
import mobi.wellato.actionbar.widget.ActionBar;
import mobi.wellato.app.WebActivity;
import mobi.wellato.data.datex2.Situation;
import mobi.wellato.util.Currency;
import mobi.wellato.util.Money;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 13: the helper library's own parts as their callers use them: the custom action bar of
 * pre-API-11 devices, the parcelables, Currency.format / Money.toString.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperLibraryJobTest {
	/**
	 * Screens lets earlier background work finish before each test and closes the activities built
	 * through it afterwards.
	 */
	@Rule
	public final Screens screens = new Screens();

	/**
	 * A device below API 11: the app decides so once (and remembers), and the layouts come from
	 * res/layout rather than res/layout-v11, as the resource system would pick them there.
	 */
	private static void runAsPreHoneycomb() {
		// SDK_INT is faked only while the check runs and is restored in finally, so later code
		// reads the real level. The app's remembered answer is what keeps the old path in use.
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 10);
		try {
			assertFalse(((TimerApplication) RuntimeEnvironment.getApplication()).isApi11OrLater());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	private static View preHoneycombLayout(Activity activity, int layout) {
		try {
			// Opens the XML by its asset path res/layout/<entry>.xml, which bypasses the resource
			// system's choice of the layout-v11 copy.
			return activity.getLayoutInflater().inflate(activity.getAssets().openXmlResourceParser(
					"res/layout/" + activity.getResources().getResourceEntryName(layout) + ".xml"), null);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	public static class OldListActivity extends TimerListActivity {
		@Override
		public void setContentView(int layout) {
			// Every setContentView(int) call in this subclass goes through the unversioned layout.
			setContentView(preHoneycombLayout(this, layout));
		}
	}

	public static class OldTimerActivity extends EditTimerActivity {
		@Override
		public void setContentView(int layout) {
			setContentView(preHoneycombLayout(this, layout));
		}
	}

	/** A finger down and up: the bar's buttons are immediate buttons, pressed on the down. */
	private static void tap(View view) {
		// The up event comes 10 ms after the down, at the same point. Idling after the up runs the
		// work the click posted to the main looper.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(view.isPressed());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void customActionBarShowsTheMenuActionsAndAClickSelectsThem() {
		runAsPreHoneycomb();
		TimerListActivity activity = Screens.buildActivity(OldListActivity.class).setup().get();
		ActionBar bar = activity.findViewById(ViewIds.actionBar);
		assertEquals(View.VISIBLE, bar.findViewById(mobi.wellato.ViewIds.homeButton).getVisibility());
		// The list fragment's "new timer" item is the one shown as an action; video and
		// preferences stay in the options menu.
		LinearLayout actions = bar.findViewById(mobi.wellato.ViewIds.actionContainer);
		assertEquals(1, actions.getChildCount());
		ImageButton newTimer = (ImageButton) actions.getChildAt(0);
		assertNotNull(newTimer.getDrawable());

		tap(newTimer);
		// The dialog is found by the tag that TimerMenuIds gives the new-timer dialog, so the
		// shown fragment must be added under exactly that tag.
		DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(TimerMenuIds.instance.newTimerDialogTag());
		assertTrue(dialog.getDialog().isShowing());
	}

	@Test
	public void homeIconOfTheTimerScreenLinksToTheList() {
		runAsPreHoneycomb();
		EditTimerActivity activity = Screens.buildActivity(OldTimerActivity.class).setup().get();
		ActionBar bar = activity.findViewById(ViewIds.actionBar);
		tap(bar.findViewById(mobi.wellato.ViewIds.homeButton));
		// The home tap must start TimerListActivity; getNextStartedActivity returns the intent
		// that the shadow recorded.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TimerListActivity.class.getName(), next.getComponent().getClassName());
	}

	/**
	 * Writes each value with the Parcel method that matches its boxed type; anything that is not
	 * an Integer, Long, Byte or Currency is written as a String. It then rewinds to position 0 so
	 * a CREATOR reads from the start.
	 */
	private static Parcel parcel(Object... values) {
		Parcel parcel = Parcel.obtain();
		for (Object value : values) {
			if (value instanceof Integer) {
				parcel.writeInt((Integer) value);
			} else if (value instanceof Long) {
				parcel.writeLong((Long) value);
			} else if (value instanceof Byte) {
				parcel.writeByte((Byte) value);
			} else if (value instanceof Currency) {
				parcel.writeParcelable((Currency) value, 0);
			} else {
				parcel.writeString((String) value);
			}
		}
		parcel.setDataPosition(0);
		return parcel;
	}

	@Test
	public void moneyWithItsCurrencySurvivesAParcelRoundTrip() {
		// Each hand-built parcel starts with the class name string, as these CREATORs read it
		// before the fields.
		Currency crowns = (Currency) Currency.CREATOR.createFromParcel(parcel(Currency.class.getName(), "kr", 2));
		Money money = (Money) Money.CREATOR.createFromParcel(parcel(Money.class.getName(), "3.5", crowns));
		Parcel out = Parcel.obtain();
		out.writeParcelable(money, 0);
		out.setDataPosition(0);
		// The round trip through writeParcelable and readParcelable also carries the Currency held
		// inside the Money.
		Money back = out.readParcelable(Money.class.getClassLoader());
		// The amount "3.5" comes back as "3.50 kr", so toString formats the amount and appends the
		// symbol.
		assertEquals("3.50 kr", back.toString());
		assertEquals("without the symbol unless exact", "3.50", crowns.format(back, false));
	}

	@Test
	public void situationReadsBackWhatItWrites() {
		Parcel in = parcel(Situation.class.getName(), "s1", "Roadworks", "Lane closed", 55676000, 12568000,
				"high", (byte) 1, 1700000000000L, (byte) 0);
		// marshall captures the input bytes before they are read, so the final assertion requires
		// writeToParcel to produce byte-for-byte identical output.
		byte[] written = in.marshall();
		Situation situation = (Situation) Situation.CREATOR.createFromParcel(in);
		Parcel out = Parcel.obtain();
		situation.writeToParcel(out, 0);
		assertArrayEquals(written, out.marshall());
	}

	@Test
	public void webActivitySavesItsStateBeforeItHasAPage() {
		// The test passes as long as saving state on a freshly set-up WebActivity, before any page
		// has loaded, does not throw.
		Screens.buildActivity(WebActivity.class).setup().saveInstanceState(new Bundle());
	}
}
