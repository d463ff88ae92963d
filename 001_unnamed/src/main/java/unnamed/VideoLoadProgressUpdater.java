/*
 * Runs a background thread that sends a time-based loading progress to a VideoPlayView's handler
 * every 200 ms while a spinner is shown. start creates the thread and shows the spinner only when
 * no thread exists. stop ends the loop, waits for the thread, hides the spinner and clears the
 * thread so start works again.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.iflytek.custommv.videoplay.VideoPlayView;

/**
 * 播放的进度条更新辅助类
 */
public final class VideoLoadProgressUpdater implements Runnable
{

	private Thread thread;

	/**
	 * 是否要继续运行
	 */
	boolean running;

	private VideoPlayView videoView;

	public VideoLoadProgressUpdater( VideoPlayView view )
	{
		this.videoView = view;
	}

	/**
	 * 启动更新线程
	 */
	public void start( )
	{
		if ( null == thread )
		{
			// 开始转圈
			VideoPlayView.getProgressView( videoView ).setVisibility( View.VISIBLE );

			running = true;
			thread = new Thread( this );
			thread.start( );
		}
	}

	/**
	 * 终止更新线程
	 */
	public void stop( )
	{
		running = false;
		try
		{
			thread.join( );
		}
		catch ( Exception e )
		{
			e.printStackTrace( );
		}

		// 停止转圈
		VideoPlayView.getProgressView( videoView ).setVisibility( View.INVISIBLE );

		thread = null;

	}

	@Override
	public void run( )
	{
		float nProgress = 0.0f;
		while ( running )
		{
			// 进度条最多显示99
			if ( nProgress >= 99 )
			{
				nProgress = 99;
			}
			else
			{
				// At 0.2 per 200 ms tick, progress climbs about 1 per second and holds at 99 after
				// roughly 99 seconds.
				nProgress += 0.2;
			}

			try
			{
				Message msg = Message.obtain( );
				// obj is boxed before the playing check, so a message with what 0 still carries
				// the value reached while the counter itself restarts from 0.
				msg.obj = nProgress;
				if ( VideoPlayView.getVideoView( videoView ).isPlaying( ) )
				{
					nProgress = 0.0f;
					msg.what = 0;
				}
				else
				{
					msg.what = 1;
				}
				VideoPlayView.getPlayHandler( videoView ).sendMessage( msg );

				Thread.sleep( 200 );
			}
			catch ( Exception e )
			{
				e.printStackTrace( );
			}
		}
	}
}
