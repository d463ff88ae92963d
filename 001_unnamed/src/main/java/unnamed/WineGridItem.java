/*
 * Wine message row that lays the wine pictures out in a grid rather than in spanned text. It
 * parses data.extra into a WineMsgEntity, shows the sender's avatar, name and count, and fills a
 * NestedGridView with one FaceGridItem per wine.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.items.NestedGridView;
import com.iflytek.chat.items.WineMsgEntity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.views.CircleImageView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WineGridItem extends ChattingViewHolder {
    private TextView nameView;
    private TextView countView;
    private CircleImageView2 avatarView;
    private NestedGridView gridView;

    public WineGridItem(Context context, Map<String, Drawable> drawableCache, ChatPresenter listener) {
        super(context, drawableCache, listener);
    }

    @Override
    public final void bindViews(View view) {
        avatarView = (CircleImageView2) view.findViewById(R.id.wine_msg_right_avatar);
        nameView = (TextView) view.findViewById(R.id.wine_msg_right_name);
        countView = (TextView) view.findViewById(R.id.wine_item_wine_count);
        gridView = (NestedGridView) view.findViewById(R.id.wine_item_wines);
        // A transparent selector keeps tapped grid cells from showing a highlight.
        gridView.setSelector(new ColorDrawable(0)); // TRANSPARENT
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        WineMsgEntity entity = FastJson.parseObject(data.extra, WineMsgEntity.class);
        // Unlike WineChatItem, the avatar always comes from data.userInfo, with the default image
        // when that is null.
        ImageLoaderHelper.getInstance().displayImage(data.userInfo != null ? data.userInfo.avatar : null, avatarView, R.drawable.user_head_icon_default);
        if (data == null || data.userInfo == null) {
            nameView.setText("");
        } else {
            nameView.setText(data.userInfo.username);
        }
        countView.setText(entity.getCount() + entity.getUnit());
        setupGrid(entity);
    }

    /**
     * A new adapter is built on every bind and gets one FaceGridItem per wine, all with the same
     * picture URL. A count of 3 gives three identical cells, and a count of 0 or less gives an
     * empty grid.
     */
    private void setupGrid(WineMsgEntity entity) {
        ListItemAdapter adapter = new ListItemAdapter();
        gridView.setAdapter(adapter);
        List<BaseListItem> items = new ArrayList<>();
        for (int i = 0; i < entity.getCount(); i++) {
            items.add(new FaceGridItem(entity.getPic()));
        }
        adapter.setData(items);
    }
}
