/*
 * Receives package details for RoomPackageOrderActivity and either shows them or closes the screen
 * with a toast; progress is dismissed first on the success and the error path alike.
 */
package unnamed;

import com.iflytek.req.factory.bean.RoomPackageInfo;
import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PackageInfoCallback implements ResponseCallback {
    private RoomPackageOrderActivity activity;
    public PackageInfoCallback(RoomPackageOrderActivity rootAct) {
        this.activity = rootAct;
    }

    @Override
    public final void onSuccess(Object data, BaseResultJson result) {
        RoomPackageInfo pkgInfo = (RoomPackageInfo)data;
        this.activity.dismissProgress();
        // Showing needs non-null info, code 100 and a non-empty segment list. For example code 100
        // with zero segments toasts that no slots are left and finishes; null info or another code
        // toasts that loading failed.
        if(pkgInfo != null && result.code == 100) {
            if(pkgInfo.getSegmentInfo() != null && pkgInfo.getSegmentInfo().size() != 0) {
               RoomPackageOrderActivity.showPackageInfo(activity, pkgInfo);
            } else {
                FaceUtils.showToast("没有可预定的时段了，请选择其他套餐");
                this.activity.finish();
            }
        } else {
            FaceUtils.showToast("详情获取失败，请重试");
            this.activity.finish();
        }

    }

    @Override
    public final boolean isAlive() {
        return this.activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson result) {
        this.activity.dismissProgress();
        FaceUtils.showToast(result.clientForTip);
        this.activity.finish();
    }
}
