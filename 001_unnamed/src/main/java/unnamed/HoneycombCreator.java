package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for platforms with class-loader aware creators (API 13 and up); the
 * callbacks get the class loader the platform passes.
 */
final class HoneycombCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    private final CreatorCallbacks<T> callbacks;

    public HoneycombCreator(CreatorCallbacks<T> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public T createFromParcel(Parcel source) {
        return callbacks.createFromParcel(source, null);
    }

    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
        return callbacks.createFromParcel(source, loader);
    }

    @Override
    public T[] newArray(int size) {
        return callbacks.newArray(size);
    }
}
