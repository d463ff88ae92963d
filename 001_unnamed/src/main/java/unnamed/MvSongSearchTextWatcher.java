/*
 * Reruns the song search after every edit to the search field, passing false where the keyboard's
 * search key passes true.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.iflytek.custommv.ui.MvSelectSongActivity;

/**
 * 搜索文字变化监听
 */
public final class MvSongSearchTextWatcher implements TextWatcher
{
	/**
	 * 文字变化事件
	 */
	@Override
	public final void afterTextChanged(Editable text)
	{
		//关键词不为空，搜索关键词
		if(text.length() > 0)
		{
			MvSelectSongActivity.searchKeyword(activity, MvSelectSongActivity.getSearchEdit(activity).getText().toString(), false);
		}
		else
		{
			// Clearing the field still triggers a search, with an empty keyword.
			MvSelectSongActivity.searchKeyword(activity, "", false);
		}
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
	
	private MvSelectSongActivity activity;
	
	/**
	 * 构造函数
	 */
	public MvSongSearchTextWatcher(MvSelectSongActivity activity)
	{
		this.activity = activity;
	}
}
