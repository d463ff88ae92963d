package unnamed;

import android.os.Parcel;

/**
 * Builds the objects of a Parcelable.Creator made by KtvHelper.createParcelableCreator; the class
 * loader is null when the platform gives none.
 */
public interface CreatorCallbacks<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
