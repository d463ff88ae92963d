/*
 * Parcelable creator that rebuilds a SupportMutilSelectObj by reading two ints, min then max. The
 * writing side must write them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.iflytek.common.entity.SupportMutilSelectObj;

public final class SupportMutilSelectObjCreator implements
        Parcelable.Creator {

    @Override
    public SupportMutilSelectObj createFromParcel(Parcel source) {
        SupportMutilSelectObj obj = new SupportMutilSelectObj();
        obj.setMin(source.readInt());
        obj.setMax(source.readInt());
        return obj;
    }

    @Override
    public SupportMutilSelectObj[] newArray(int size) {
        return new SupportMutilSelectObj[size];
    }

}
