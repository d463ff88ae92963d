/*
 * Binds a chat row that shows a user's avatar and name with an action button. bindViews looks up
 * the three views and must run before bindData, which fills them and wires the button.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Map;

public final class ChattingButtonHolder extends ChattingViewHolder {
	private CircleImageView avatarView;
	private TextView nameView;
	private Button actionButton;
	private View.OnClickListener clickListener = new ChatSendClickListener(this);

	public ChattingButtonHolder(Context context, Map<String, Drawable> smileys,
			ChatPresenter presenter) {
		super(context, smileys, presenter);
	}

	@Override
	public final void bindViews(View view) {
		this.avatarView = ((CircleImageView) view
				.findViewById(R.id.chatting_hint_avatar));
		this.nameView = ((TextView) view.findViewById(R.id.chatting_hint_name));
		this.actionButton = ((Button) view
				.findViewById(R.id.chatting_hint_button));
	}

	@Override
	public final void bindData(ChattingData chatEntity, int position) {
		if ((chatEntity != null) && (chatEntity.userInfo != null)) {
			this.nameView.setText(chatEntity.userInfo.username);
		}

		// A missing userInfo shows the default avatar drawable instead.
		ImageLoaderHelper.getInstance().displayImage(chatEntity.userInfo != null ? chatEntity.userInfo.avatar : null,
				this.avatarView, R.drawable.default_avatar);

		// One listener instance is shared by every bind, so the row's data reaches it only through
		// the tag set next.
		this.actionButton.setOnClickListener(this.clickListener);
		this.actionButton.setTag(chatEntity);
	}
}
