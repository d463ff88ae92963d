/*
 * Writes a page of song items into a ContestSongSource's adapter, replacing the contents on
 * refresh and appending otherwise. page advances only on code 100, and the listener hears every
 * outcome.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class ContestSongCallback implements ResponseCallback< List<PlainSongItem> >
{
	private ContestSongSource source;
	private boolean refresh;

	ContestSongCallback( ContestSongSource source, boolean refresh )
	{
		this.source = source;
		this.refresh = refresh;
	}

	@Override
	public boolean isAlive( )
	{
		// Returns true while the activity is finishing, and dispatch then discards the reply.
		return source.activity.isFinishing( );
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
	public void onSuccess( List<PlainSongItem> result,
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
