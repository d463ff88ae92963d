/*
 * Base for menu items drawn as an icon plus a label: subclasses pass the drawable and string
 * resource ids, and getView inflates a common layout and fills it from them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.SingerTextInfo;

/**
 * 带图标和文字的选歌菜单项
 */
public abstract class SingerMenuItem extends BaseMenuItem {

	private int iconRes;
	private int textRes;
	
	public SingerMenuItem(Context context, SingerTextInfo info, int iconRes, int textRes){
		super(context, info);
		this.iconRes = iconRes;
		this.textRes = textRes;
	}

	@Override
	public final View getView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with a null parent, so each call builds a fresh row; the method is final, so
		// subclasses change only the resource ids.
		View view = inflater.inflate(R.layout.view_common_menu_item, null);
		ImageView iconView = (ImageView)view.findViewById(R.id.iconView);
		iconView.setImageResource(iconRes);
		TextView textView = (TextView)view.findViewById(R.id.menuText);
		textView.setText(textRes);
		return view;
	}

}
