/*
 * Parcelable creator that rebuilds AccessTokenManager objects from a Parcel and allocates typed
 * arrays of them when Android unparcels them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.share.renren.AccessTokenManager;

public final class AccessTokenManagerCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AccessTokenManager(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccessTokenManager[i];
    }
}
