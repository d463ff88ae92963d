/*
 * Parcelable creator that rebuilds PullExpandView.SavedState from a parcel and makes arrays of it,
 * as the platform's state restore requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.views.pullexpandlib.PullExpandView;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PullExpandView.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PullExpandView.SavedState[size];
    }
}
