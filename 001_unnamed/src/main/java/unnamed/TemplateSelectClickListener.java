/*
 * Opens the song selection screen from the template row's activity, passing 0 and the row's
 * template.
 */
package unnamed;

import android.view.View;

import com.iflytek.custommv.ui.MvSelectSongActivity;

/**
 * 选择事件
 */
final class TemplateSelectClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		// The owner's fields are read at click time, so the click uses the item this listener was
		// bound for.
		MvSelectSongActivity.start(owner.activity, 0, owner.template);
	}
	
	private MvTemplateItem owner;
	
	/**
	 * 构造函数
	 * @param owner 所有者
	 */
	TemplateSelectClickListener(MvTemplateItem owner)
	{
		this.owner = owner;
	}
}
