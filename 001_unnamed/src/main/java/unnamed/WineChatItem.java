/*
 * Chat row for a wine message. It parses data.extra into a WineMsgEntity, then shows the avatar,
 * name and count. It then loads the wine picture without a target view; WineImageLoadListener
 * writes it into wineText, which is package-visible so the listener can reach it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.items.WineMsgEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.views.CircleImageView2;

import java.util.Map;

public final class WineChatItem extends ChattingViewHolder {
    TextView wineText;
    private TextView nameView;
    private TextView countView;
    private CircleImageView2 avatarView;

    public WineChatItem(Context context, Map<String, Drawable> drawableCache, ChatPresenter listener) {
        super(context, drawableCache, listener);
    }

    @Override
    public final void bindViews(View view) {
        avatarView = (CircleImageView2) view.findViewById(R.id.wine_item_avatar);
        nameView = (TextView) view.findViewById(R.id.wine_item_name);
        countView = (TextView) view.findViewById(R.id.wine_item_wine_count);
        wineText = (TextView) view.findViewById(R.id.wine_item_wines);
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        WineMsgEntity wineEntity = FastJson.parseObject(data.extra, WineMsgEntity.class);
        // data.from is parsed as an int user id, and a non-numeric value throws here. Another
        // user's message shows its userInfo avatar, or the default when userInfo is null; the
        // current user's own message shows the session avatar.
        if (UserSession.currentUser.uid != Integer.parseInt(data.from)) {
            ImageLoaderHelper.getInstance().displayImage(data.userInfo != null ? data.userInfo.avatar : null, avatarView, R.drawable.user_head_icon_default);
        } else {
            ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.avatar, avatarView, R.drawable.user_head_icon_default);
        }
        if (data == null || data.userInfo == null) {
            // Without userInfo the name is blanked, so a reused row does not keep the previous
            // sender's name.
            nameView.setText("");
        } else {
            nameView.setText(data.userInfo.username);
        }
        // Count and unit are joined with no space: count 3 and unit "cups" give "3cups".
        countView.setText(wineEntity.getCount() + wineEntity.getUnit());
        avatarView.setOnClickListener(createUserClickListener(data));
        // The load is not bound to a view; the listener builds the spanned text once the bitmap
        // arrives or the load fails.
        ImageLoaderHelper.getInstance().imageLoader.loadImage(wineEntity.getPic(), new WineImageLoadListener(this, wineEntity));
    }
}
