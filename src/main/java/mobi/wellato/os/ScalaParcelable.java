/*
 * A Parcelable base whose writeToParcel writes the concrete class name ahead of the subclass
 * fields. Its one shared CREATOR uses that name to rebuild the right subclass. Subclasses supply
 * writeFields and a static apply(Parcel).
 */
package mobi.wellato.os;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ScalaParcelable implements Parcelable {
	public static final Parcelable.Creator CREATOR;

	public int describeContents() {
		return 0;
	}

	public abstract void writeFields(Parcel parcel, int flags);

	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(getClass().getName());
		writeFields(parcel, flags);
	}

	static {
		CREATOR = new ScalaParcelableCreator();
	}
}
