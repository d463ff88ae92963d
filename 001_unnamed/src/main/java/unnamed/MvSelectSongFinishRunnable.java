/*
 * Closes the song selection activity when run, so finishing can be posted as a Runnable.
 */
package unnamed;

import com.iflytek.custommv.ui.MvSelectSongActivity;

/**
 * 完成Activity
 */
public final class MvSelectSongFinishRunnable implements Runnable
{
	/**
	 * 运行方法
	 */
	@Override
	public final void run()
	{
		activity.finish();
	}
	
	private MvSelectSongActivity activity;
	
	/**
	 * 构造函数
	 */
	public MvSelectSongFinishRunnable(MvSelectSongActivity activity)
	{
		this.activity = activity;
	}
}
