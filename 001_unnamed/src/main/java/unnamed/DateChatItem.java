/*
 * Chat row that shows only a message's time. bindViews finds the single text view, and bindData
 * formats updataTime into it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class DateChatItem extends ChattingViewHolder {
    private TextView timeView;

    public DateChatItem(Context context, Map<String, Drawable> drawableCache, ChatPresenter listener) {
        super(context, drawableCache, listener);
    }

    @Override
    public final void bindViews(View view) {
        timeView = (TextView) view.findViewById(R.id.text_time);
    }

    @Override
    public final void bindData(ChattingData data, int position) {
        // updataTime is used as epoch milliseconds. The pattern pads month, day and minutes to two
        // digits, but the 24-hour hour is not padded.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd H:mm", Locale.CHINA);
        String distanceTime = sdf.format(new Date(data.updataTime));
        timeView.setText(distanceTime);
    }
}
