package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Map;

/**
 * Row for one's own voice messages: the sound's length, played on a tap on the voice icon.
 */
public final class RightSpeechViewHolder extends ChattingViewHolder {

    /** One player for all voice rows, so a new sound stops the one playing. */
    private static AudioPlayer player;

    private CircleImageView avatarView;
    private TextView nameView;
    private ImageView voiceView;
    private TextView timeView;

    public RightSpeechViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        super(context, drawables, listener);
    }

    @Override
    public final void bindViews(View item) {
        avatarView = (CircleImageView) item.findViewById(R.id.ivRightAvatar);
        nameView = (TextView) item.findViewById(R.id.tvRightUserName);
        voiceView = (ImageView) item.findViewById(R.id.iv_voice);
        timeView = (TextView) item.findViewById(R.id.id_send_sound_info_time_notice);
    }

    @Override
    public final void bindData(final ChattingData data, int position) {
        // The name shows only for type 2 rows.
        nameView.setVisibility(data.type == 2 ? View.VISIBLE : View.GONE);
        // Always shows the current user's name and avatar, whatever data.userInfo holds.
        nameView.setText(UserSession.currentUser.username);
        ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.default_user);

        // The message carries the sound's address and the extra its length.
        int soundTime = data.chatExtra == null ? 0 : data.chatExtra.getSoundTime();
        timeView.setText(soundTime + "\"");
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    player = new AudioPlayer();
                }
                player.play(data.message);
            }
        });
    }
}
