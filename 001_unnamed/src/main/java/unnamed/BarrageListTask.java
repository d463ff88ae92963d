package unnamed;

import com.iflytek.offlinektv.gift.BarrageEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class BarrageListTask extends ApiRequest
{
	private BarrageListRequest request;

	BarrageListTask(BarrageListRequest paramBarrageListRequest, String paramString)
	{
		super(paramString);
		this.request = paramBarrageListRequest;
	}

	@Override
	protected final Object parseResult(BaseResultJson paramJsonResult, boolean paramBoolean, Object paramObject)
	{
		// Entities are paginated with the request's listener, and the paginated result is
		// returned.
		return new BarragePaginator(paramJsonResult.getListBody(BarrageEntity.class), this.request.listener).paginate();
	}

	/**
	 * This request sends no fields of its own.
	 */
	@Override
	protected final void fillParams(SignedRequest paramSignedRequest)
	{
	}
}
