/*
 * Posts the clicked row's template as an MvTemplateEvent on the application-wide event bus.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * 添加事件
 */
final class TemplateAddClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		// The template is read from the owning item at click time.
		KtvApplication.getInstance().eventBus.post(new MvTemplateEvent(owner, owner.template));
	}
	
	private MvTemplateItem owner;
	
	/**
	 * 构造函数
	 */
	TemplateAddClickListener(MvTemplateItem owner)
	{
		this.owner = owner;
	}
}
