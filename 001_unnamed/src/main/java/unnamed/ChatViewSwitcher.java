/*
 * Switches the chat screen into its audio or video layout. Both branches make one view visible and
 * then replace the contentFrame container with a new NewXMCompChatFragment, built from the
 * activity's chat controller and sound view, so only the revealed view differs between them.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;
import com.iflytek.xmmusic.roombinded.NewXMCompChatFragment;

/**
 * 音视频布局切换
 */
public final class ChatViewSwitcher implements ConfirmCancelCallback {
    private NewXMCompChatActivity activity;

    public ChatViewSwitcher(NewXMCompChatActivity activity) {
        this.activity = activity;
    }

    /**
     * Audio branch: RecordingStartCallback calls onConfirm for non-video streams and when the
     * stream-info request fails, and this reveals the media view.
     */
    @Override
    //进入音频
    public final void onConfirm() {
        NewXMCompChatActivity.getMediaView(activity).setVisibility(View.VISIBLE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, new NewXMCompChatFragment(NewXMCompChatActivity.getChatController(activity), NewXMCompChatActivity.getSoundView(activity)))
                .commit();
    }

    /**
     * Video branch, reached through onCancel when the stream info reports video; it reveals the
     * loading view instead of the media view.
     */
    @Override
    //进入视频
    public final void onCancel() {
        NewXMCompChatActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFrame, new NewXMCompChatFragment(NewXMCompChatActivity.getChatController(activity), NewXMCompChatActivity.getSoundView(activity)))
                .commit();
    }
}
