package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for platforms without a class-loader aware creator: every call reaches the
 * callbacks with a null class loader.
 */
final class CompatCreator<T> implements Parcelable.Creator<T> {
    final CreatorCallbacks<T> callbacks;

    public CompatCreator(CreatorCallbacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public T createFromParcel(Parcel source) {
        return callbacks.createFromParcel(source, null);
    }

    @Override
    public T[] newArray(int size) {
        return callbacks.newArray(size);
    }
}
