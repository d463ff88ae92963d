/*
 * Fetches one contest's details: it sends the contestNo and maps the whole reply body onto a
 * ContestDetailEntity with fastjson. A reply with no body is parsed from "{}" by the base class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.data.action.ContestDetailEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ContestDetailRequest extends
		ApiRequest<ContestDetailEntity>
{
	private String contestNo; // 酷唱活动编码

	public ContestDetailRequest( String apiMethod, String conNo )
	{
		super( apiMethod );
		this.contestNo = conNo;
	}

	@Override
	protected ContestDetailEntity parseResult(BaseResultJson response,
			boolean isLoadMore, ContestDetailEntity extra)
	{
		return JSON.parseObject( response.body, ContestDetailEntity.class );
	}

	@Override
	protected void fillParams( SignedRequest params )
	{
		params.putString( "contestNo", contestNo );
	}

}
