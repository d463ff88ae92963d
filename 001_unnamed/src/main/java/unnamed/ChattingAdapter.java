/*
 * Builds each chat list row for one fixed item type. When no view is recycled, it inflates the
 * layout that matches itemType, creates the matching holder, lets the holder find its child views
 * and stores it as the view's tag. Every call then binds the data and position through that tag.
 * Because itemType and data are set once, every row from one adapter uses the same layout and
 * holder kind, and a recycled view is expected to carry a holder of that kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.items.ChattingItemType;

import java.util.Map;

public final class ChattingAdapter extends BaseListAdapter {

    private Map<String, Drawable> drawables;
    private ChatPresenter listener;
    /**
     * Selects the layout and holder class; any value not listed in the switch falls back to the
     * left text message layout.
     */
    public ChattingItemType itemType;
    /**
     * The same ChattingData object is bound at every position; holders receive the position
     * alongside it.
     */
    public ChattingData data;

    public ChattingAdapter(Context context, Map<String, Drawable> drawables, ChattingData data, ChattingItemType itemType, ChatPresenter listener) {
        super(context);
        this.drawables = drawables;
        this.listener = listener;
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public final View getView(View item, int position) {
        // Only a null item is inflated; a non-null one is reused as is, with the tag set by an
        // earlier call.
        if (item == null) {
            ChatItemBinder holder = null;
            switch (itemType) {
                case MSG_LEFT:
                    // Inflating with a null parent means the XML root's layout parameters are not
                    // applied against any parent.
                    item = inflater.inflate(R.layout.chat_left_msg, null);
                    holder = new LeftMessageViewHolder(context, drawables, listener);
                    break;
                case MSG_RIGHT:
                    item = inflater.inflate(R.layout.chat_right_msg, null);
                    holder = new RightMessageViewHolder(context, drawables, listener);
                    break;
                case PIC_SHOW_LEFT:
                    item = inflater.inflate(R.layout.chat_left_pic_msg, null);
                    holder = new LeftPicViewHolder(context, drawables, listener);
                    break;
                case PIC_SHOW_RIGHT:
                    item = inflater.inflate(R.layout.chat_right_pic_msg, null);
                    holder = new RightPicViewHolder(context, drawables, listener);
                    break;
                case CONTEST:
                    item = inflater.inflate(R.layout.chat_item_sing_contest, null);
                    holder = new ContestViewHolder(context, drawables, listener);
                    break;
                case TIME:
                    item = inflater.inflate(R.layout.chat_date_item, null);
                    holder = new DateChatItem(context, drawables, listener);
                    break;
                case SPEECH_LEFT:
                    item = inflater.inflate(R.layout.chat_item_left_speech, null);
                    holder = new ChattingSoundHolder(context, drawables, listener);
                    break;
                case SPEECH_RIGHT:
                    item = inflater.inflate(R.layout.chat_item_right_speech, null);
                    holder = new RightSpeechViewHolder(context, drawables, listener);
                    break;
                case WINE_LEFT:
                    item = inflater.inflate(R.layout.chat_item_wine_left, null);
                    holder = new WineChatItem(context, drawables, listener);
                    break;
                case WINE_RIGHT:
                    item = inflater.inflate(R.layout.chat_item_wine_right, null);
                    holder = new WineGridItem(context, drawables, listener);
                    break;
                // Any type not listed above gets the left text message layout and holder.
                default:
                    item = inflater.inflate(R.layout.chat_left_msg, null);
                    holder = new LeftMessageViewHolder(context, drawables, listener);
                    break;
            }
            // bindViews must run before any bindData, because bindData writes to the child views
            // that bindViews caches.
            holder.bindViews(item);
            item.setTag(holder);
        }
        // Reads back the holder for both new and recycled views, so one binding path serves both.
        ChatItemBinder holder = (ChatItemBinder) item.getTag();
        holder.bindData(data, position);
        return item;
    }
}
