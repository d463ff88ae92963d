/*
 * Applies the mute button's look for NewChatMuteClickListener, reaching the activity's action
 * button through the owner's activity field. onConfirm sets the jingyin_btn drawable with a text
 * label for the muted state; onCancel switches to sound_btn and clears the text.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;

/**
 * 修改 静音按钮样式 监听
 */
final class MuteStateView implements ConfirmCancelListener {
    private NewChatMuteClickListener owner;

    MuteStateView(NewChatMuteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        NewXMCompChatActivity.getActionButton(owner.activity).setBackgroundResource(R.drawable.jingyin_btn);
        NewXMCompChatActivity.getActionButton(owner.activity).setText("静音");
    }

    @Override
    public final void onCancel() {
        NewXMCompChatActivity.getActionButton(owner.activity).setBackgroundResource(R.drawable.sound_btn);
        NewXMCompChatActivity.getActionButton(owner.activity).setText("");

    }
}
