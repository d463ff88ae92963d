/*
 * Writes a page of contest items into a ContestListSource's adapter, replacing the contents on
 * refresh and appending otherwise. The source's page advances only on code 100, so other success
 * codes leave the next loadMore on the same page. The listener hears every outcome.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class ContestListCallback implements ResponseCallback< List<ContestListItem> >
{
	private ContestListSource source;
	private boolean refresh;

	ContestListCallback( ContestListSource source, boolean refresh )
	{
		this.source = source;
		this.refresh = refresh;
	}

	@Override
	public boolean isAlive( )
	{
		// Returns true once the fragment is detached, and dispatch then discards the reply.
		return source.fragment.isDetached( );
	}

	@Override
	public void onError( BaseResultJson resultJson )
	{
		if ( source.listener != null )
		{
			source.listener.onResult( resultJson );
		}
	}

	@Override
	public void onSuccess( List< ContestListItem > result,
			BaseResultJson resultJson )
	{
		if ( refresh )
		{
			source.data.setData( result );
		}
		else
		{
			source.data.addItems( result );
		}

		if ( resultJson.code == 100 )
		{
			source.page++;
		}

		if ( source.listener != null )
		{
			source.listener.onResult( resultJson );
		}
	}
}
