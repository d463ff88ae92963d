/*
 * Caches the singer, name and check icon views of one song row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视图持有者
 */
final class SelectSongViewHolder
{
	SelectSongViewHolder()
	{
	}
	
	TextView singerView;//歌手名称
	
	TextView nameView;//歌曲名称
	
	ImageView checkIcon;//选择图标
}
