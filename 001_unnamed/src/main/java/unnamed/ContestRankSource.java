/*
 * Pages through a contest's rankings for an activity. refresh resets page to 1 and reloads,
 * loadMore requests the current page, and each load starts a new contestRank request whose
 * callback fills data and advances page.
 */
package unnamed;

import com.iflytek.ui.action.KtvContestRankActivity;

public final class ContestRankSource implements PagedDataSource
{
	KtvContestRankActivity activity;
	String contestNo;
	int page = 1;
	ResultListener listener;

	public ContestRankSource( String contestNo,
			KtvContestRankActivity activity, ResultListener listener )
	{
		this.contestNo = contestNo;
		this.activity = activity;
		this.listener = listener;
		
		this.data = new ListItemAdapter<ContestRankItem>( );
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

	@Override
	public ListItemAdapter getData( )
	{
		return this.data;
	}

	private ContestRankRequest request;

	private void load( boolean refresh )
	{
		// An inactive listener cancels the load, and with no listener the load always runs.
		if ( listener != null )
		{
			if ( !listener.isActive( ) )
			{
				return;
			}
		}

		request = new ContestRankRequest( this, "contestRank" );
		request.executeAsync( new ContestRankCallback( this, refresh ) );
	}

	ListItemAdapter<ContestRankItem> data;

	@Override
	public int getPage( )
	{
		return page;
	}
}
