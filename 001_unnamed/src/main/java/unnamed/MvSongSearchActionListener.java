/*
 * Starts a song search from the keyboard's search key using the current text of the search field,
 * then hides the soft keyboard.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.iflytek.custommv.ui.MvSelectSongActivity;

/**
 * 搜索编辑动作监听
 */
public final class MvSongSearchActionListener implements TextView.OnEditorActionListener
{
	/**
	 * 点击搜索事件
	 */
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		// Only the search action is handled; returning false for any other action lets the text
		// view do its default handling.
		if(actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			if(KtvHelper.hasLength(MvSelectSongActivity.getSearchEdit(activity).getText().toString())) //关键词不为空，搜索关键词
			{
				MvSelectSongActivity.searchKeyword(activity, MvSelectSongActivity.getSearchEdit(activity).getText().toString(), true);
				KtvHelper.hideSoftInput(activity);//隐藏键盘
			}
			// The search key is consumed even when the field is empty, so pressing it then does
			// nothing.
			return true;
		}
		
		return false;
	}
	
	private MvSelectSongActivity activity;
	
	/**
	 * 构造函数
	 */
	public MvSongSearchActionListener(MvSelectSongActivity activity)
	{
		this.activity = activity;
	}
}
