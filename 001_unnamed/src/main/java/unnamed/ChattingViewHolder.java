/*
 * Base for chat row holders: keeps the context, the shared drawable map and the presenter that
 * subclasses use when binding. It also builds avatar click listeners that open the sender's
 * profile for a given message.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.iflytek.chat.entitys.ChattingData;

import java.util.Map;

public abstract class ChattingViewHolder implements ChatItemBinder {
    protected Map<String, Drawable> drawables;

    protected ChatPresenter listener;

    public ChattingViewHolder(Context context, Map<String, Drawable> drawables, ChatPresenter listener) {
        this.drawables = drawables;
        this.listener = listener;
        this.context = context;
    }

    protected Context context;

    protected final View.OnClickListener createUserClickListener(ChattingData data) {
        return new UserClickListener(this, data);
    }

}
