/*
 * Pages through contests for a fragment. refresh resets page to 1 and reloads, and loadMore asks
 * for the current page. Each load creates a new ContestListRequest whose ContestListCallback fills
 * the shared adapter and advances page, reading these package-visible fields directly.
 */
package unnamed;

import com.iflytek.data.action.IActionEntrance;
import com.iflytek.ui.action.KtvContestFragment;

public final class ContestListSource implements PagedDataSource
{
	KtvContestFragment fragment;
	IActionEntrance entrance;
	String contestKey;
	int page = 1;
	ResultListener listener;

	private String apiMethod;
	private ContestListRequest request;

	public ContestListSource( String key, IActionEntrance entrance,
			KtvContestFragment fragment, ResultListener listener )
	{
		this.contestKey = key;
		this.entrance = entrance;
		this.fragment = fragment;
		this.listener = listener;
		this.data = new ListItemAdapter<ContestListItem>( );

		// The KTV detail entrance calls getContest, and every other entrance calls nearByContest.
		if ( entrance == IActionEntrance.KTV_DETAIL )
		{
			apiMethod = "getContest";
		}
		else
		{
			apiMethod = "nearByContest";
		}
	}

	@Override
	public ListItemAdapter<ContestListItem> getData( )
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

	private void load( boolean refresh )
	{
		// A listener that reports itself inactive cancels the load, and with no listener the load
		// always runs.
		if ( listener != null )
		{
			if ( !listener.isActive( ) )
			{
				return;
			}
		}

		request = new ContestListRequest( this, apiMethod );
		request.executeAsync( new ContestListCallback( this, refresh ) );
	}

	ListItemAdapter<ContestListItem> data;

	@Override
	public int getPage( )
	{
		return page;
	}
}
