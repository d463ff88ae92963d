/*
 * Factory for the "barrageList" call; holds the BarrageListener that BarrageListTask hands to
 * BarragePaginator.
 */
package unnamed;

import java.util.List;

public final class BarrageListRequest
	implements RequestFactory<List<BarrageAdapter>>
{
	BarrageListener listener;

	public BarrageListRequest(BarrageListener barrageListener)
	{
		this.listener = barrageListener;
	}

	@Override
	public final ApiRequest<List<BarrageAdapter>> ensureParams()
	{
		return new BarrageListTask(this, "barrageList");
	}
}
