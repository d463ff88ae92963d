package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder 包段项
 */
final class SegmentViewHolder {
	
	/**
	 * 图片
	 */
	ImageView image;
	
	/**
	 * 名称
	 */
	TextView nameView;
	
	/**
	 * 时间段
	 */
	TextView timeView;
	
	/**
	 * 小时价格
	 */
	TextView hourPriceView;
	
	/**
	 * 包段价格
	 */
	TextView packagePriceView;
	
	/**
	 * 预定按钮
	 */
	Button orderButton;
}
