/*
 * Handles the response listing barrage colors. When the fragment has no saved color it makes the
 * first listed color current, then it builds the fragment's color popup around a
 * BarrageColorPanel. The popup's content is measured before it is shown, so its height is known in
 * advance.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.iflytek.req.factory.bean.BarrageColorBean;
import com.iflytek.room.interact.DanmuFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class BarrageColorCallback implements ResponseCallback
{

	private DanmuFragment fragment;

	public BarrageColorCallback(DanmuFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object data, BaseResultJson result)
	{
		List colors = (List)data;

		// A null or empty list leaves both the current color and the popup untouched, so the popup
		// is built only once colors exist.
		if((colors != null) && (colors.size() > 0)){
			if (DanmuFragment.getSavedColor(this.fragment) == null)
			{
				DanmuFragment.setCurrentColor(this.fragment, (BarrageColorBean)colors.get(0));
			}
			PopupWindowHelper helper = DanmuFragment.getColorPopup(this.fragment);
			helper.controller = new BarrageColorPanel(helper.activity, colors, helper.listener);
			//创建popwindow 并且设置宽高
			helper.popupWindow = new PopupWindow(helper.controller.view, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			//设置点击背景以外的时候弹出窗消失
			helper.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			//设置PopUpWindow可获取焦点
			helper.popupWindow.setFocusable(true);

			//获取弹出窗口的高度
			helper.controller.view.measure(0, 0);

			// measure(0, 0) passes UNSPECIFIED specs, so this is the view's natural wrap-content
			// height; it is stored in helper.gravity.
			int height = helper.controller.view.getMeasuredHeight();
			helper.gravity = height;
			//设置弹出窗口大小
			helper.popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public final boolean isAlive()
	{
		return DanmuFragment.hostActivityForColor(this.fragment).isFinishing();
	}

	@Override
	public final void onError(BaseResultJson result)
	{
	}
}
