package unnamed;

import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 侧滑菜单项
 * 
 */
public interface MenuItem {
	/**
	 * 获取菜单项ui
	 * 
	 * @return 返回菜单项ui
	 */
	View getView();
	
	/**
	 * 菜单项点击响应
	 * 
	 * @param activity
	 */
	void onClick(HomeFragmentActivity activity);
	
	/**
	 * 菜单项点击响应
	 * 
	 * @param activity
	 */
	void onClick(MainActivity activity);
	
	/**
	 * 菜单项点击响应
	 * 
	 * @param activity
	 */
	void onClick(BaseFragmentActivity activity);
}
