/*
 * Pages through a contest's songs for an activity, keeping the contest number and ktvCode that the
 * request sends and stamps onto results. refresh resets page to 1, and loadMore requests the
 * current page. Each load starts a new getContestSongList request whose callback fills data and
 * advances page.
 */
package unnamed;

import com.iflytek.ui.action.KtvContestSongActivity;

public final class ContestSongSource implements PagedDataSource
{
	KtvContestSongActivity activity;
	String contestNo;
	int page = 1;
	ResultListener listener;
	String ktvCode;

	public ContestSongSource( String contestNo, String ktvCode, 
			KtvContestSongActivity activity, ResultListener listener )
	{
		this.contestNo = contestNo;
		this.ktvCode = ktvCode;
		this.activity = activity;
		this.listener = listener;
		
		this.data = new ListItemAdapter<PlainSongItem>( );
	}

	@Override
	public ListItemAdapter<PlainSongItem> getData( )
	{
		return this.data;
	}

	@Override
	public void refresh( )
	{
		page = 1;
		load( true );
	}

	@Override
	public void loadMore( )
	{
		load( false );
	}

	private ContestSongRequest request;

	private void load( boolean refresh )
	{
		// A listener that reports itself inactive cancels the load.
		if ( listener != null )
		{
			if ( !listener.isActive( ) )
			{
				return;
			}
		}

		request = new ContestSongRequest( this, "getContestSongList" );
		request.executeAsync( new ContestSongCallback( this, refresh ) );
	}

	ListItemAdapter<PlainSongItem> data;

	@Override
	public int getPage( )
	{
		return page;
	}
}
