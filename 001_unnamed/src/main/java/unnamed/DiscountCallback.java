/*
 * Writes a page of discount items into a DiscountSource's adapter, replacing the contents on
 * refresh and appending otherwise. page advances only on code 100, and the listener hears every
 * outcome.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class DiscountCallback implements ResponseCallback< List<NearbyDiscountItem> >
{
	private DiscountSource source;
	private boolean refresh;

	DiscountCallback( DiscountSource source, boolean refresh )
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
	public void onSuccess( List<NearbyDiscountItem> result,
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
