package unnamed;

import com.iflytek.data.action.ContestSongInfoEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class ContestSongRequest  extends
ApiRequest<List<SingerTextItem2>>
{

	public ContestSongRequest(ContestSongSource source, String apiMethod)
	{
		super(apiMethod);
		this.source = source;
	}
	
	private ContestSongSource source;
	
	@Override
	protected List<SingerTextItem2> parseResult(BaseResultJson response,
			boolean isLoadMore, List<SingerTextItem2> extra)
	{
		List<ContestSongInfoEntity> list = response.getListBody( ContestSongInfoEntity.class );
		
		List<SingerTextItem2> items = new ArrayList<SingerTextItem2>( );
		if (list != null)
		{
			for (ContestSongInfoEntity info : list )
			{
				// Every entity is stamped with the source's KTV and contest codes, so each item
				// carries where it was listed.
				info.ktvCode = source.ktvCode;
				info.contestCode = source.contestNo;
				items.add( new SingerTextItem2(source.activity, info) );
			}
		}
		return items;
	}

	@Override
	protected void fillParams(SignedRequest params)
	{
		// The KTV code is not part of the request.
		params.putString( "contestNo", source.contestNo );
		params.putInt( "page", source.page );
	}

}
