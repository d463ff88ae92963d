/*
 * Parcelable creator that rebuilds AlbumBean objects from a Parcel and allocates typed AlbumBean
 * arrays for Android's unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.share.renren.AlbumBean;

public final class AlbumBeanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AlbumBean(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AlbumBean[i];
    }
}
