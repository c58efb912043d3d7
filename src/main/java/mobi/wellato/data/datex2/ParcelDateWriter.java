/*
 * A two-argument function that writes a Date into a Parcel as its millisecond time, through
 * ParcelWriter.writeDate. Situation passes it to ParcelWriter.writeValue, so a present date is
 * written after its flag byte.
 */
package mobi.wellato.data.datex2;

import a.d.a_2;
import a.d.f;

import android.os.Parcel;

import java.io.Serializable;
import java.util.Date;

import mobi.wellato.Listeners;
import mobi.wellato.os.ParcelWriter;

public final class ParcelDateWriter extends a_2 implements Serializable {
	private static long serialVersionUID = 0L;

	public ParcelDateWriter() {
		super();
	}

	@Override
	public final Object a(Object parcelValue, Object dateValue) {
		Parcel parcel = (Parcel) parcelValue;
		Date date = (Date) dateValue;
		ParcelWriter writer = Listeners.createParcelWriter(parcel);
		// A null date throws NullPointerException inside getTime before anything is written.
		writer.writeDate(date);
		return f.a;
	}
}
