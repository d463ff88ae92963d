package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView2;

final class PkRecordViewHolder2 {
	TextView nameView;

	TextView chipsView;
	TextView songView;
	TextView timeView;
	CircleImageView2 avatar;
	ImageView topMarker, bottomMarker;

    PkRecordViewHolder2(PkRecordListItem item)
    {
    }
  }
