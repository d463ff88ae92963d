package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * MV模板视图持有者
 */
final class MvTemplateViewHolder
{
	/**
	 * Filled in MvTemplateItem.createHolder and read on every bind.
	 */
	TextView nameView;//名称
	
	TextView infoView;//描述
	
	ImageView coverView;//海报
	
	ImageView actionView;//添加
	
	Button selectButton;//选择歌曲
}
