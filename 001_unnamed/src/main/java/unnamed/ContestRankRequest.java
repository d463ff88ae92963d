/*
 * Builds the contestRank call for a ContestRankSource, sending its contestNo and page. Each
 * returned ContestRankEntity is wrapped as a ContestRankItem for the source activity, and an
 * absent list yields an empty one.
 */
package unnamed;

import com.iflytek.data.action.ContestRankEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class ContestRankRequest  extends
ApiRequest<List<ContestRankItem>>
{

	public ContestRankRequest(ContestRankSource source, String apiMethod)
	{
		super(apiMethod);
		this.source = source;
	}
	
	private ContestRankSource source;
	
	@Override
	protected List<ContestRankItem> parseResult(BaseResultJson response,
			boolean isLoadMore, List<ContestRankItem> extra)
	{
		List<ContestRankEntity> list = response.getListBody( ContestRankEntity.class );
		List<ContestRankItem> items = new ArrayList<ContestRankItem>( );
		if (list != null)
		{
			for (ContestRankEntity info : list )
			{
				items.add( new ContestRankItem(source.activity, info) );
			}
		}
		return items;
	}

	@Override
	protected void fillParams(SignedRequest params)
	{
		// The page is read when the request executes, so it reflects any advance made by the
		// previous successful load.
		params.putString( "contestNo", source.contestNo );
		params.putInt( "page", source.page );
	}

}
