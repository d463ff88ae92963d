/*
 * Binds the current user's picture row. It parses extra into a picture entity, sets name
 * visibility by type, and sets a click listener for viewing and a long-click listener that opens
 * the picture menu for this position. It then loads the avatar from userInfo and the first small
 * image through RightPicLoadListener. A null entity returns before any view changes.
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

public final class RightPicViewHolder extends ChattingViewHolder {
    ImageView picView;
    private CircleImageView avatarView;
    private TextView nameView;

    public RightPicViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        super(context, drawables, listener);
    }

    @Override
    public final void bindViews(View item) {
        avatarView = (CircleImageView) item.findViewById(R.id.iv_right_showpicmsg_headicon);
        nameView = (TextView) item.findViewById(R.id.tv_right_showpicmsg_username);
        picView = (ImageView) item.findViewById(R.id.iv_right_showpicmsg);
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        // data must be non-null, and the avatar line below also needs data.userInfo to be
        // non-null.
        ChattingPicEntity picEntity = JSON.parseObject(data.extra, ChattingPicEntity.class);
        if (picEntity == null) {
            return;
        }
        // 判断是管理员还是用户
        if (data.type == 2) {
            nameView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
        }

        if (data != null && data.userInfo != null) {
            nameView.setText(data.userInfo.username);
        }

        picView.setOnClickListener(new ChatPicClickListener(this, picEntity));
        // The position is captured now; the menu actions later act on that index.
        picView.setOnLongClickListener(new PicLongClickListener(this, position));

        // 添加图片加载
        ImageLoaderHelper.getInstance().displayImage(data.userInfo.avatar, avatarView, R.drawable.default_user);

        // With no small images, picView is left as it was.
        if (picEntity.getSmallImages() != null && picEntity.getSmallImages().size() > 0) {
            ImageLoaderHelper.getInstance().displayImage(picEntity.getSmallImages().get(0), picView, R.drawable.empty_photos, new RightPicLoadListener(this));
        }
    }

}
