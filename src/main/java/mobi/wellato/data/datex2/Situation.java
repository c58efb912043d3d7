package mobi.wellato.data.datex2;

import a.a_2;
import a.aa;
import a.n;

import android.os.Parcel;

import com.google.android.maps.GeoPoint;

import mobi.wellato.Listeners;
import mobi.wellato.os.ParcelWriter;
import mobi.wellato.os.ScalaParcelable;

public class Situation extends ScalaParcelable implements n {
	private static void writeDatexValue(Parcel parcel, aa value) {
		ParcelWriter reader = Listeners.createParcelReader(parcel);
		reader.writeValue(value, new ParcelDateWriter());
	}

	private String id;
	private String name;
	private String description;

	private GeoPoint location;

	private a_2 severity;

	private aa firstValue;

	private aa secondValue;

	public Situation() {
		super();
	}

	/**
	 * The field order here must match the order the class's apply(Parcel) factory reads them back
	 * in.
	 */
	public final void writeFields(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(description);
		ParcelWriter reader = Listeners.createParcelReader(parcel);
		reader.writeGeoPoint(location);
		// severity is written as its string form, so a null severity throws here.
		parcel.writeString(severity.toString());
		// Each value is written as a presence byte, followed by the date when one is present.
		writeDatexValue(parcel, firstValue);
		writeDatexValue(parcel, secondValue);
	}
}
