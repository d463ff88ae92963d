/*
 * Binds the current user's own text message row. Name and avatar always come from the session
 * user, the text is set with or without its flags, and the status view appears only for sendStatus
 * 103, wired to the resend flow. Name visibility depends on type 2.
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

public final class RightMessageViewHolder extends ChattingViewHolder {

    private CircleImageView avatarView;
    private TextView nameView;
    private ChatTextView contentView;
    private TextView statusView;

    public RightMessageViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        super(context, drawables, listener);
    }

    @Override
    public final void bindViews(View item) {
        avatarView = (CircleImageView) item.findViewById(R.id.ivRightAvatar);
        nameView = (TextView) item.findViewById(R.id.tvRightUserName);
        contentView = (ChatTextView) item.findViewById(R.id.ctvRightMessage);
        statusView = (TextView) item.findViewById(R.id.tvStatus);
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        // 判断是管理员还是用户
        if (data.type == 2) {
            nameView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
        }

        // data.userInfo is not read here; every row shows the session user's name and avatar.
        nameView.setText(UserSession.currentUser.username);
        ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.default_user);

        // 添加图片加载
        contentView.setResContent(drawables);
        // 如果是纯文本消息
        if (data.msgFlag == null || data.msgFlag.size() == 0) {
            contentView.setText(data.message);
        } else {
            // 添加表情，虚表情
            contentView.setText(data.message, data.msgFlag);
        }

        // 发送失败时显示重发入口
        if (data.sendStatus == 103) {
            statusView.setVisibility(View.VISIBLE);
            // A fresh listener on each bind carries the current data and position, so a resend
            // deletes the row at that position.
            statusView.setOnClickListener(new ResendClickListener(this, data, position));
        } else {
            // Hiding the view also clears the marker on a recycled view that showed it for an
            // earlier failed message.
            statusView.setVisibility(View.GONE);
        }
    }
}
