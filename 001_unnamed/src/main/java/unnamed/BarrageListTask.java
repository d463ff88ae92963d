/*
 * Fetches the barrage list with no parameters, reads the body as BarrageEntity items and returns
 * what BarragePaginator.paginate builds from them and the request's listener.
 */
package unnamed;

import com.iflytek.offlinektv.gift.BarrageEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class BarrageListTask extends ApiRequest
{
	private BarrageListRequest request;

	BarrageListTask(BarrageListRequest barrageRequest, String action)
	{
		super(action);
		this.request = barrageRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson response, boolean isLoadMore, Object extra)
	{
		return new BarragePaginator(response.getListBody(BarrageEntity.class), this.request.listener).paginate();
	}

	@Override
	protected final void fillParams(SignedRequest params)
	{
	}
}
