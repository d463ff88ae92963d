package unnamed;

import com.iflytek.custommv.ui.MvSelectSongActivity;

/**
 * 完成Activity
 */
public final class FinishActivityRunnable2 implements Runnable
{
	/**
	 * 运行方法
	 */
	@Override
	public final void run()
	{
		// After this, isCancelled in callbacks bound to this activity returns true.
		activity.finish();
	}
	
	private MvSelectSongActivity activity;
	
	/**
	 * 构造函数
	 */
	public FinishActivityRunnable2(MvSelectSongActivity activity)
	{
		this.activity = activity;
	}
}
