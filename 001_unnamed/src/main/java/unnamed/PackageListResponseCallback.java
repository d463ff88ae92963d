/*
 * Handles the room package list response: on success the list is stored in the shared
 * ReserveRoomState before the optional listener is told, and on error the progress indicator is
 * dismissed and the server's tip is shown as a toast.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class PackageListResponseCallback implements ResponseCallback {

    public PackageListResponseCallback(ReserveRoomState state,
            PackageListLoadListener packagelistloadlistener,
            BaseFragmentActivity baseFragmentActivity) {
        reserveRoomState = state;
        listener = packagelistloadlistener;
        activity = baseFragmentActivity;
    }

    @Override
    public final boolean isAlive() {
        // True when there is no activity or it is finishing.
        return activity == null || activity.isFinishing();
    }

    @Override
    public final void onError(BaseResultJson errorResult) {
        activity.dismissProgress();
        FaceUtils.showToast(errorResult.clientForTip);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public final void onSuccess(Object result, BaseResultJson successResult) {
        // Stored before notifying, so the listener receives the same list the state now holds.
        reserveRoomState.packageList = (List)result;
        if (listener != null) {
            listener.onPackageListLoaded(reserveRoomState.packageList);
        }
    }

    private ReserveRoomState reserveRoomState;
    private PackageListLoadListener listener;
    private BaseFragmentActivity activity;
}
