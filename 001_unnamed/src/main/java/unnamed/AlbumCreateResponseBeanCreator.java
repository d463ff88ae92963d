/*
 * Parcelable creator that rebuilds AlbumCreateResponseBean objects from a Parcel and allocates
 * typed arrays of them when Android unparcels the response.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.share.renren.AlbumCreateResponseBean;

public final class AlbumCreateResponseBeanCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AlbumCreateResponseBean(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AlbumCreateResponseBean[i];
    }
}
