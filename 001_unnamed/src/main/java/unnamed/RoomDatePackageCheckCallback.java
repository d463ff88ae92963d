/*
 * Date check reply handler that decides whether the package list stays usable for the chosen time,
 * then asks its listener to refresh.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.xmmusic.ktv.reserve.packagelist.PackageListPanel;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class RoomDatePackageCheckCallback implements ResponseCallback {

    public RoomDatePackageCheckCallback(ReserveRoomState state,
            PackageListPanel panel2, PackageCheckRefreshListener refreshcallback,
            Activity activity2) {
        reserveRoomState = state;
        panel = panel2;
        listener = refreshcallback;
        activity = activity2;
    }

    @Override
    public final boolean isAlive() {
        return activity == null || activity.isFinishing();
    }

    /**
     * Errors are ignored: the panel keeps its current state and no refresh is sent.
     */
    @Override
    public final void onError(BaseResultJson errorResult) {
    }

    @Override
    public final void onSuccess(Object result, BaseResultJson successResult) {
        // With a time selected, a false isSameDayAfter on the server timestamp and the selected
        // default date clears the chosen package and disables the list; otherwise the list is
        // enabled.
        if (reserveRoomState.selectedTime != null
                && !KtvHelper.isSameDayAfter(successResult.timeStamp, reserveRoomState.selectedTime.getDefaultDate())) {
            reserveRoomState.selectPackage(null);
            panel.setPackageListEnable(false);
        } else {
            panel.setPackageListEnable(true);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private ReserveRoomState reserveRoomState;
    private PackageListPanel panel;
    private PackageCheckRefreshListener listener;
    private Activity activity;
}
