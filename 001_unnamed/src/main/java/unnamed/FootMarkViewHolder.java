/*
 * Holds the child views of one footmark row, so FootMarkAdapter.bindView can fill them without
 * repeated lookups. The constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.views.widget.PhotosThumb;
import com.torbevo.kalaok.views.CircleImageView;

final class FootMarkViewHolder
{
    CircleImageView avatar;
    TextView dateText;
    TextView expText;
    TextView nameText;
    PhotosThumb photos;
    LinearLayout worksLayout;
    
    FootMarkViewHolder(final FootMarkAdapter footMarkAdapter) {
    }
}
