/*
 * Asks for the next page of the song search when the list reaches its bottom, but only while a
 * search still accepts more results.
 */
package unnamed;

import com.iflytek.custommv.ui.MvSelectSongActivity;

/**
 * 加载更多实现
 */
public final class LoadMoreSongsListener implements Refreshable
{
	/**
	 * 到达底部事件
	 */
	@Override
	public final void onLoadMore()
	{
		// Both checks must pass: a failed search clears the pending flag, and with 5 or fewer
		// songs no footer was added.
		if(MvSelectSongActivity.isPendingSearch(activity) && MvSelectSongActivity.getSongs(activity).size() > 5)
		{
			MvSelectSongActivity.searchKeywordSilently(activity, MvSelectSongActivity.getKeyword(activity), false, true);//加载更多
		}
	}
	
	private MvSelectSongActivity activity;
	
	/**
	 * 构造函数
	 */
	public LoadMoreSongsListener(MvSelectSongActivity activity)
	{
		this.activity = activity;
	}
}
