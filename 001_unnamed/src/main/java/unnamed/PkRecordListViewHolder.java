/*
 * Plain holder for one row's views: four text views, a CircleImageView2 avatar and top and bottom
 * marker images.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView2;

final class PkRecordListViewHolder {
	TextView nameView;

	TextView chipsView;
	TextView songView;
	TextView timeView;
	CircleImageView2 avatar;
	ImageView topMarker, bottomMarker;

    PkRecordListViewHolder(PkRecordListItem item)
    {
    }
  }
