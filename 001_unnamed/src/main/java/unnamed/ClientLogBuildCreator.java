/*
 * Parcelable creator that rebuilds ClientLog.Build objects through the Build constructor that
 * reads a Parcel, and allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.clientlog.ClientLog;

public final class ClientLogBuildCreator implements Parcelable.Creator {

    @Override
    public ClientLog.Build createFromParcel(Parcel in) {
        return new ClientLog.Build(in);
    }

    @Override
    public ClientLog.Build[] newArray(int size) {
        return new ClientLog.Build[size];
    }

}
