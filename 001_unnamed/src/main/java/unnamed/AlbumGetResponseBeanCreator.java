/*
 * Parcelable creator that rebuilds AlbumGetResponseBean objects from a Parcel and allocates typed
 * arrays of them when Android unparcels them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.share.renren.AlbumGetResponseBean;

public final class AlbumGetResponseBeanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AlbumGetResponseBean(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AlbumGetResponseBean[i];
    }
}
