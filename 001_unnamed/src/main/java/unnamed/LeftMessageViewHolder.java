/*
 * Binds a left-side text message row: sender name and avatar, then the message text with its
 * flags. The session user's name and avatar are shown instead when userInfo is missing or when
 * from parses to the current user's uid.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.views.ChatTextView;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Map;

public final class LeftMessageViewHolder extends ChattingViewHolder {

    private CircleImageView avatarView;
    private TextView nameView;
    private ChatTextView contentView;

    public LeftMessageViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        super(context, drawables, listener);
    }

    @Override
    public final void bindViews(View item) {
        avatarView = (CircleImageView) item.findViewById(R.id.ivAvatar);
        nameView = (TextView) item.findViewById(R.id.tvUserName);
        contentView = (ChatTextView) item.findViewById(R.id.ctvMessage);
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        // 判断是管理员还是用户
        if (data.type == 2) {
            // Only type 2 rows get an avatar click listener here; no listener is removed for other
            // types.
            avatarView.setOnClickListener(createUserClickListener(data));
        }
        nameView.setVisibility(View.VISIBLE);
        // Integer.parseInt(data.from) throws NumberFormatException unless from is a decimal int.
        // It is reached only when userInfo is present, because && stops early.
        if (data != null && data.userInfo != null && UserSession.currentUser.uid != Integer.parseInt(data.from)) {
            nameView.setText(data.userInfo.username);
            ImageLoaderHelper.getInstance().displayImage(data.userInfo.avatar, avatarView, R.drawable.default_user);
        } else {
            // 自己
            nameView.setText(UserSession.currentUser.username);
            ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.default_user);
        }

        // 添加图片加载
        contentView.setResContent(drawables);
        // 如果是纯文本消息
        if (data.msgFlag == null || data.msgFlag.size() == 0) {
            contentView.setText(data.message);
        } else {
            // 添加表情，虚表情
            contentView.setText(data.message, data.msgFlag);
        }
    }

}
