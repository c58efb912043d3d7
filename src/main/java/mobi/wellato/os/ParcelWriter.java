/*
 * Writes values into one Parcel in the layouts that Situation.apply reads. Booleans take one byte,
 * and an optional value is a flag byte followed by its contents. A GeoPoint is two ints and a Date
 * is one long.
 */
package mobi.wellato.os;

import a.aa;
import a.ai;
import a.aj;
import a.l;
import a.n;
import a.z;

import android.os.Parcel;

import com.google.android.maps.GeoPoint;

import java.util.Date;

public final class ParcelWriter implements n {
	private final Parcel parcel;

	public ParcelWriter(Parcel parcel) {
		this.parcel = parcel;
	}

	private void writeBoolean(boolean flag) {
		if (flag) {
			parcel.writeByte((byte) 1);
		} else {
			if (flag) {
				throw new aj(Boolean.valueOf(flag));
			}
			parcel.writeByte((byte) 0);
		}
	}

	// Writes a presence flag, followed by the contained value when one is present.
	public final void writeValue(aa value, l encoder) {
		z absent = z.a;
		// Absence is tested with equals against z.a, so only that value is written as a zero flag.
		if (absent == null ? value == null : absent.equals(value)) {
			writeBoolean(false);
		} else {
			// A value that is neither z.a nor an ai throws aj before any byte is written, so no
			// flag is left without its contents.
			if (!(value instanceof ai)) {
				throw new aj(value);
			}
			writeBoolean(true);
			// The encoder receives the parcel and the wrapped a_3; ParcelDateWriter, for example,
			// writes one long.
			encoder.a(parcel, ((ai) value).a_3);
		}
	}


	public final void writeGeoPoint(GeoPoint point) {
		// Latitude comes first, then longitude, each in microdegrees, the order in which
		// Situation.apply reads them back.
		parcel.writeInt(point.getLatitudeE6());
		parcel.writeInt(point.getLongitudeE6());
	}

	public final void writeDate(Date date) {
		parcel.writeLong(date.getTime());
	}
}
