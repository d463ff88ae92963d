package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one album row: the title and the four cover thumbnails, looked up once in createHolder.
 */
final class AlbumViewHolder {
    TextView titleView;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;

    AlbumViewHolder(AlbumAdapter adapter) {
    }
}
