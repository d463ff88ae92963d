/*
 * Handles the enter-room result for the chat activity. The progress dialog is dismissed in every
 * case. On failure the code shows a toast, finishes ComeIntoRoomFailActivity through ActivityStack
 * by class name, and finishes the chat activity too; success needs nothing further here.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ComeIntoRoomFailActivity;
import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

//监听 进入房间结果
public final class EnterRoomCallback implements ResultCallback {

    private NewXMCompChatActivity activity;

    public EnterRoomCallback(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    //进入房间结果
    @Override
    public final void onResult(String result, boolean success) {
        // 关闭ProgressDialog
        activity.dismissProgress();
        // 进入房间失败
        if (!success) {
            FaceUtils.showToastResource(R.string.enter_room_failed);
            //结束上一个界面
            ActivityStack.getInstance().finishActivity(ComeIntoRoomFailActivity.class.getName());
            activity.finish();
        }
    }
}
