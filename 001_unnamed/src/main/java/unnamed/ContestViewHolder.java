/*
 * Binds a contest row: parses the message's extra JSON into a contest entity, then shows the
 * sender name, avatar and message text and attaches a join handler that carries that entity. Rows
 * whose data is null or whose extra parses to null return before any view is touched, so they keep
 * whatever they showed before.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingContestEntity;
import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.views.ChatTextView;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Map;

public final class ContestViewHolder extends ChattingViewHolder {

    private CircleImageView avatarView;
    private TextView nameView;
    private ChatTextView contentView;

    public ContestViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        super(context, drawables, listener);
    }

    @Override
    public final void bindViews(View item) {
        avatarView = (CircleImageView) item.findViewById(R.id.iv_avatar_singcontest);
        nameView = (TextView) item.findViewById(R.id.tv_username_singcontest);
        contentView = (ChatTextView) item.findViewById(R.id.ctv_singcontent);
        // bindViews must run before bindData, which writes to all four of these fields.
        joinButton = (Button) item.findViewById(R.id.btn_join_singcontest);
    }

    private Button joinButton;

    @Override
    public final void bindData(ChattingData data, int position) {
        if (data == null) {
            return;
        }
        // fastjson returns null for null or empty text, which the next check catches; malformed
        // JSON throws instead.
        ChattingContestEntity contestEntity = JSON.parseObject(data.extra, ChattingContestEntity.class);
        if (contestEntity == null) {
            return;
        }

        // When userInfo is missing the name text is left unchanged.
        if (data != null && data.userInfo != null) {
            nameView.setText(data.userInfo.username);
        }

        // data.from must parse as an int, or a NumberFormatException is thrown. For other senders,
        // data.userInfo may be missing.
        if (UserSession.currentUser.uid != Integer.parseInt(data.from)) {
            ImageLoaderHelper.getInstance().displayImage(data.userInfo != null ? data.userInfo.avatar : null, avatarView, R.drawable.default_user);
        } else {
            // 自己
            ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.default_user);
        }
        // 添加图片加载

        contentView.setResContent(drawables);
        // 如果是纯文本消息
        if (data.msgFlag == null || data.msgFlag.size() == 0) {
            // Plain text when msgFlag is null or empty; otherwise the flags are passed with the
            // text. The drawables are set before either setText call.
            contentView.setText(data.message);
        } else {
            contentView.setText(data.message, data.msgFlag);
        }
        // A new listener is set on each bind, so a recycled row opens the contest of the message
        // it now shows.
        joinButton.setOnClickListener(new ContestClickListener(this, contestEntity));
    }
}
