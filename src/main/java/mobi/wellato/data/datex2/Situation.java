/*
 * A record of an id, a name, a description, a map location, a severity and two optional dates that
 * round-trips through a Parcel. writeFields, which ScalaParcelable.writeToParcel calls after
 * writing the class name, writes the fields in a fixed order. apply, which ScalaParcelableCreator
 * finds by reflection, reads them back in that same order. The two methods must stay in step, or
 * every later field is misread. Each optional date is a flag byte followed, when set, by a long of
 * milliseconds.
 */
package mobi.wellato.data.datex2;

import a.a_2;
import a.aa;
import a.ai;
import a.n;
import a.z;

import android.os.Parcel;

import com.google.android.maps.GeoPoint;

import java.util.Date;

import mobi.wellato.Listeners;
import mobi.wellato.os.ParcelWriter;
import mobi.wellato.os.ScalaParcelable;

public class Situation extends ScalaParcelable implements n {
	private static void writeDatexValue(Parcel parcel, aa value) {
		ParcelWriter writer = Listeners.createParcelWriter(parcel);
		writer.writeValue(value, new ParcelDateWriter());
	}

	private static aa readDatexValue(Parcel parcel) {
		// Any non-zero flag byte counts as present; zero yields z.a, which writeValue writes back
		// as a zero flag.
		return parcel.readByte() != 0 ? new ai(new Date(parcel.readLong())) : z.a;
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
	 * This must stay public static with one Parcel parameter, the exact signature the creator
	 * looks up. The class name has already been read from the parcel when it runs.
	 */
	public static Situation apply(Parcel parcel) {
		Situation situation = new Situation();
		situation.id = parcel.readString();
		situation.name = parcel.readString();
		situation.description = parcel.readString();
		// Java evaluates arguments left to right, so latitude is read before longitude, matching
		// writeGeoPoint.
		situation.location = new GeoPoint(parcel.readInt(), parcel.readInt());
		// Severity is carried as its toString text and rebuilt with the a_2 String constructor.
		situation.severity = new a_2(parcel.readString());
		situation.firstValue = readDatexValue(parcel);
		situation.secondValue = readDatexValue(parcel);
		return situation;
	}

	public final void writeFields(Parcel parcel, int flags) {
		parcel.writeString(id);
		parcel.writeString(name);
		parcel.writeString(description);
		ParcelWriter writer = Listeners.createParcelWriter(parcel);
		writer.writeGeoPoint(location);
		parcel.writeString(severity.toString());
		writeDatexValue(parcel, firstValue);
		writeDatexValue(parcel, secondValue);
	}
}
