/*
 * Builds the contest list call for a ContestListSource, choosing its parameters by the source's
 * entrance. Each returned ContestListEntity is wrapped as a ContestListItem for the fragment's
 * activity, and an absent list yields an empty result.
 */
package unnamed;

import com.iflytek.data.action.ContestListEntity;
import com.iflytek.data.action.IActionEntrance;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class ContestListRequest  extends
ApiRequest<List<ContestListItem>>
{

	public ContestListRequest(ContestListSource source, String apiMethod)
	{
		super(apiMethod);
		this.source = source;
	}
	
	private ContestListSource source;
	
	@Override
	protected List<ContestListItem> parseResult(BaseResultJson response,
			boolean isLoadMore, List<ContestListItem> extra)
	{
		List<ContestListEntity> list = response.getListBody( ContestListEntity.class );
		List<ContestListItem> items = new ArrayList<ContestListItem>( );
		if (list != null)
		{
			for (ContestListEntity info : list )
			{
				// From the KTV detail entrance, entries are tagged with the source's key, the same
				// value that is sent as ktvCode.
				if (source.entrance == IActionEntrance.KTV_DETAIL)
				{
					info.ktvCode = source.contestKey;
				}

				items.add( new ContestListItem(source.fragment.getActivity( ), info) );
			}
		}
		return items;
	}

	@Override
	protected void fillParams(SignedRequest params)
	{
		// KTV_DETAIL sends the key and page, NEAR_ACTION sends the current location and page, and
		// any other entrance sends no parameters.
		if (source.entrance == IActionEntrance.KTV_DETAIL)
		{
			params.putString( "ktvCode", source.contestKey );
			params.putInt( "page", source.page );
		}
		else if (source.entrance == IActionEntrance.NEAR_ACTION)
		{
			params.putDouble( "longitude", LocationManager.getInstance( ).currentLocation.getLongitude( ) );
			params.putDouble( "latitude", LocationManager.getInstance( ).currentLocation.getLatitude( ) );
			params.putInt( "page", source.page );
		}
		
	}

}
