/*
 * Handles one page of the red pack list: a refresh replaces the adapter's items and a load-more
 * appends them, after which the presenter's listener gets the result.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class RedPackListCallback implements ResponseCallback {
	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(Object result, BaseResultJson data) {
		List<RedPackListItem> list = (List<RedPackListItem>) result;
		
		if (refresh) {
			presenter.items.setData(list);
		} else {
			presenter.items.addItems(list);
		}
		
		// The page advances only on code 100, but the list is stored whatever the code.
		if (data.code == 100) {
			presenter.page++;
		}
		
		if (presenter.listener != null) {
			presenter.listener.onResult(data);
		}
	}
	
	@Override
	public void onError(BaseResultJson data) {
		if (presenter.listener != null) {
			presenter.listener.onResult(data);
		}
	}
	
	@Override
	public boolean isAlive() {
		return presenter.fragment.isDetached();
	}
	
	RedPackListCallback(RedPackListPresenter presenter, boolean refresh) {
		this.presenter = presenter;
		this.refresh = refresh;
	}
	
	private RedPackListPresenter presenter;
	private boolean refresh;
}
