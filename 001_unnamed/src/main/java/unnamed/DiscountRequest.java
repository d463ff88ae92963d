/*
 * Builds the discount list call for a DiscountSource. Each returned NearbyDiscountInfo is wrapped
 * as a NearbyDiscountItem for the fragment's activity, and an absent list yields an empty one.
 */
package unnamed;

import com.iflytek.data.action.IActionEntrance;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.NearbyDiscountInfo;

import java.util.ArrayList;
import java.util.List;

final class DiscountRequest extends ApiRequest<List<NearbyDiscountItem> >
{
	
	public DiscountRequest(DiscountSource source, String apiMethod )
	{
		super( apiMethod );
		
		this.source = source;
	}

	private DiscountSource source;

	@Override
	protected List<NearbyDiscountItem> parseResult(
			BaseResultJson response, boolean isLoadMore, List<NearbyDiscountItem> extra )
	{
		List<NearbyDiscountInfo> list = response
				.getListBody( NearbyDiscountInfo.class );
		List<NearbyDiscountItem> items = new ArrayList<NearbyDiscountItem>( );
		if ( list != null )
		{
			for ( NearbyDiscountInfo info : list )
			{
				// From the KTV detail entrance, every discount is given the source's ktvName,
				// whatever the server sent.
				if ( source.entrance == IActionEntrance.KTV_DETAIL )
				{
					info.ktvName = source.ktvName;
				}

				items.add( new NearbyDiscountItem( source.fragment.getActivity( ), info ) );
			}
		}
		return items;
	}

	@Override
	protected void fillParams( SignedRequest params )
	{
		// KTV_DETAIL sends the discount id and page, and every other entrance sends page plus the
		// current longitude and latitude. Both send discountType 2.
		if ( source.entrance == IActionEntrance.KTV_DETAIL )
		{
			params.putInt( "id", source.discountId );
			params.putInt( "page", source.page );
			params.putInt( "discountType", 2 );
		}
		else
		{
			params.putInt( "page", source.page );
			params.putDouble( "longitude", LocationManager
					.getInstance( ).currentLocation.getLongitude( ) );
			params.putDouble( "latitude", LocationManager
					.getInstance( ).currentLocation.getLatitude( ) );
			params.putInt( "discountType", 2 );
		}
	}

}
