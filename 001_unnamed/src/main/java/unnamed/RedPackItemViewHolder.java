/*
 * Holds the three views of one red pack list row, filled in by RedPackListItem.createHolder.
 */
package unnamed;

import android.widget.TextView;

import com.torbevo.kalaok.widget.CircleCornerImageView;

/**
 * 
 * 红包列表项的视图持有者
 * 
 */
final class RedPackItemViewHolder
{
	CircleCornerImageView logo;
	TextView title;
	TextView deadline;
}
