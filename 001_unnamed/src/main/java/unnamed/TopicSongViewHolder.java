/*
 * Holds the views of one topic song row. The constructor allocates a five-slot star array whose
 * entries start null until the caller fills them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class TopicSongViewHolder {

    public ImageView badgeImage;

    public ImageView coverImage;

    public TextView nameText;

    public TextView singerText;

    public TextView timeText;

    public ImageView[] starImages;

    public Button actionButton;

    public View rootView;

    public TopicSongViewHolder() {
        this.starImages = new ImageView[5];
    }

}
