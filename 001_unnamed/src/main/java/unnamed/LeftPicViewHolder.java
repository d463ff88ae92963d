/*
 * Binds a left-side picture row. It parses extra into a picture entity, sets name visibility by
 * message type, attaches a click listener that opens the photo viewer and loads the avatar. It
 * then loads the first small image through ChatPicLoadListener, which puts the returned bitmap on
 * picView and posts the holder on the event bus. If extra parses to null, the row keeps its
 * previous content.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.entitys.ChattingPicEntity;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Map;

/**
 * Picture row for messages from others. picView is package-visible so ChatPicLoadListener can set its
 * bitmap.
 */
public final class LeftPicViewHolder extends ChattingViewHolder {

    ImageView picView;
    private CircleImageView avatarView;
    private TextView nameView;

    public LeftPicViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        super(context, drawables, listener);
    }

    @Override
    public final void bindViews(View item) {
        avatarView = (CircleImageView) item.findViewById(R.id.iv_left_showpicmsg_headicon);
        nameView = (TextView) item.findViewById(R.id.tv_left_showpicmsg_username);
        picView = (ImageView) item.findViewById(R.id.iv_left_showpicmsg);
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        // data must be non-null; its extra is read before anything else.
        ChattingPicEntity picEntity = JSON.parseObject(data.extra, ChattingPicEntity.class);
        if (picEntity == null) {
            return;
        }
        // 判断是管理员还是用户
        if (data.type == 2) {
            // Only type 2 rows get the avatar listener, which opens a profile screen through
            // UserClickListener.
            avatarView.setOnClickListener(createUserClickListener(data));
            nameView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
        }
        if (data != null && data.userInfo != null) {
            nameView.setText(data.userInfo.username);
        }
        // The listener captures this entity, so each bind replaces the one from the row's earlier
        // message.
        picView.setOnClickListener(new PicClickListener(this, picEntity));
        // 添加图片加载
        if (UserSession.currentUser.uid != Integer.parseInt(data.from)) {
            // data.from must parse as an int. Other senders without userInfo get the default avatar.
            if (data.userInfo != null) {
                ImageLoaderHelper.getInstance().displayImage(data.userInfo.avatar, avatarView, R.drawable.default_user);
            } else {
                avatarView.setImageResource(R.drawable.default_user);
            }
        } else {
            // 自己
            ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.default_user);
        }

        // With no small images, picView keeps what it already showed, and no full-size image is
        // tried.
        if (picEntity.getSmallImages() != null && picEntity.getSmallImages().size() > 0) {
            ImageLoaderHelper.getInstance().displayImage(picEntity.getSmallImages().get(0), picView, R.drawable.empty_photos, new ChatPicLoadListener(this));
        }
    }

}
