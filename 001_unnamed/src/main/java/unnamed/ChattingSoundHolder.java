/*
 * Binds a voice message row. bindViews looks up the avatar, name, duration label and audio
 * container. bindData then fills them, chooses whose avatar to show, and stores the message as the
 * container's tag for the shared click listener, which posts it to the event bus.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Map;

public final class ChattingSoundHolder extends ChattingViewHolder {
	private CircleImageView avatarView;
	private TextView nameView;
	private TextView soundTimeView;
	private FrameLayout container;
	private View.OnClickListener clickListener = new ChattingSoundClickListener(
			this);

	public ChattingSoundHolder(Context context, Map<String, Drawable> smileys,
			ChatPresenter presenter) {
		super(context, smileys, presenter);
	}

	@Override
	public final void bindViews(View view) {
		this.avatarView = ((CircleImageView) view
				.findViewById(R.id.chatting_avatar));
		this.nameView = ((TextView) view.findViewById(R.id.chatting_name));
		this.soundTimeView = ((TextView) view
				.findViewById(R.id.chatting_audio_time));
		this.container = ((FrameLayout) view
				.findViewById(R.id.chatting_audio_container));
	}

	@Override
	public final void bindData(ChattingData chatEntity, int position) {
		this.avatarView.setOnClickListener(createUserClickListener(chatEntity));
		if ((chatEntity != null) && (chatEntity.userInfo != null)) {
			this.nameView.setText(chatEntity.userInfo.username);
		}

		if ((chatEntity != null) && (chatEntity.chatExtra != null)) {
			// The duration is followed by two backquote characters, so a sound time of 12 shows as
			// 12``.
			this.soundTimeView.setText(chatEntity.chatExtra.getSoundTime()
					+ "``");
		}

		// from must hold a decimal integer, or parseInt throws. When it equals the session user's
		// uid, the session user's avatar is shown; otherwise the avatar from the entity's userInfo
		// is used.
		if (UserSession.currentUser.uid != Integer
				.parseInt(chatEntity.from)) {
			ImageLoaderHelper.getInstance().displayImage(
					chatEntity.userInfo != null ? chatEntity.userInfo.avatar : null, this.avatarView,
					R.drawable.default_avatar);
		} else {
			ImageLoaderHelper.getInstance().displayImage(
					UserSession.currentUser.avatar, this.avatarView,
					R.drawable.default_avatar);
		}

		this.container.setOnClickListener(this.clickListener);
		this.container.setTag(chatEntity);
	}
}
