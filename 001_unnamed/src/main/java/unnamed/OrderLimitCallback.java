/*
 * When a length limit is reached, shows a toast built from the package_selected_limit format
 * string filled with the fixed value 100.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;

public final class OrderLimitCallback implements LengthLimitListener {
    private RoomPackageOrderActivity activity;
    public OrderLimitCallback(RoomPackageOrderActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onLimitReached() {
     FaceUtils.showToast(String.format(this.activity.getString(R.string.package_selected_limit), Integer.valueOf(100)));
    }
}
