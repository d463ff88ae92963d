package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbevo.kalaok.views.ChatTextView;
import com.torbevo.kalaok.views.DeleteView;

/**
 * Views of one conversation row of the message list, looked up once per inflated row.
 */
final class ChatViewHolder {
    View itemLayout;
    DeleteView deleteView;
    ImageView avatarView;
    TextView timeView;
    TextView rangeView;
    ChatTextView messageView;
    TextView nameView;
    TextView modeView;
    TextView unreadView;
    TextView actionView;
    RelativeLayout contentLayout;
}
