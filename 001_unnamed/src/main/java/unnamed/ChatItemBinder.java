/*
 * Chat-row contract: find child views once, then fill them per message.
 */
package unnamed;

import android.view.View;

import com.iflytek.chat.entitys.ChattingData;

public interface ChatItemBinder {
    void bindViews(View view);

    void bindData(ChattingData data, int position);
}
