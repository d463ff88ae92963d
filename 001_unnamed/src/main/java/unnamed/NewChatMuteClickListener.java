/*
 * Toggles muting of the remote stream, with the controller's muted flag recording the state.
 * Muting pauses the player only if it is playing, and in that case sets the stream's active flag.
 * Unmuting resumes only when active shows that the pause came from here. MuteStateView then
 * updates the button.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 聊天界面的 静音（对方）监听
 */
public final class NewChatMuteClickListener implements View.OnClickListener {

    final NewXMCompChatActivity activity;

    public NewChatMuteClickListener(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecordingController recorder = NewXMCompChatActivity.getChatController(activity);
        ConfirmCancelListener listener = new MuteStateView(this);
        //原静音状态
        if (!recorder.muted) {
            recorder.muted = true;
            StreamController stream = recorder.state;
            if (stream.player.isPlaying()) {
                stream.active = true;
                stream.player.pause();
            }
            //显示静音按钮样式
            listener.onConfirm();
        } else {
            recorder.muted = false;
            StreamController stream = recorder.state;
            if (stream.active) {
                stream.active = false;
                stream.player.resume();
            }
            //恢复按钮样式
            listener.onCancel();
        }
    }
}
