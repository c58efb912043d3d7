/*
 * The Parcelable.Creator for every ScalaParcelable subclass. It rebuilds each object through the
 * subclass's own apply. Any failure, such as an unknown class name, a missing apply or an
 * exception inside apply, is logged and yields null rather than propagating.
 */
package mobi.wellato.os;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Method;

final class ScalaParcelableCreator implements Parcelable.Creator {
	// Reads the class name written by writeToParcel and calls its static apply(Parcel) factory.
	private static ScalaParcelable readParcelable(Parcel parcel) {
		try {
			Class cls = Class.forName(parcel.readString());
			Method m = cls.getMethod("apply", new Class[] { Parcel.class });
			// Passing a null receiver works only because apply is static.
			return (ScalaParcelable) m.invoke(null, parcel);
		} catch (Throwable t) {
			Log.i("ScalaParcelable", "Exception", t);
			return null;
		}
	}

	public final Object createFromParcel(Parcel parcel) {
		return readParcelable(parcel);
	}

	public final Object[] newArray(int size) {
		return new ScalaParcelable[size];
	}
}
