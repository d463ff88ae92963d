/*
 * Builds the song-list call for a ContestSongSource, sending its contestNo and page. Each returned
 * ContestSongInfoEntity is wrapped as a PlainSongItem for the source activity, and an absent list
 * yields an empty one.
 */
package unnamed;

import com.iflytek.data.action.ContestSongInfoEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class ContestSongRequest  extends
ApiRequest<List<PlainSongItem>>
{

	public ContestSongRequest(ContestSongSource source, String apiMethod)
	{
		super(apiMethod);
		this.source = source;
	}
	
	private ContestSongSource source;
	
	@Override
	protected List<PlainSongItem> parseResult(BaseResultJson response,
			boolean isLoadMore, List<PlainSongItem> extra)
	{
		List<ContestSongInfoEntity> list = response.getListBody( ContestSongInfoEntity.class );
		
		List<PlainSongItem> items = new ArrayList<PlainSongItem>( );
		if (list != null)
		{
			for (ContestSongInfoEntity info : list )
			{
				// Every entry is overwritten with the source's ktvCode and contestNo before
				// wrapping, whatever the server sent.
				info.ktvCode = source.ktvCode;
				info.contestCode = source.contestNo;
				items.add( new PlainSongItem(source.activity, info) );
			}
		}
		return items;
	}

	@Override
	protected void fillParams(SignedRequest params)
	{
		params.putString( "contestNo", source.contestNo );
		params.putInt( "page", source.page );
	}

}
