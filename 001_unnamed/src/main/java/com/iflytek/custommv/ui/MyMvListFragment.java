/*
 * Lists the user's MVs in a pull-to-refresh list, with MyMvAdapter as the data loader and item
 * actions routed back through the static helpers at the end. State updates arrive as EncryptMsg on
 * the RefreshBusHolder bus. This fragment is registered on that bus only between onResume and
 * onPause, and each update is applied to the item with the matching mvid. requestingMvIds tracks
 * outstanding requests: requestMv adds an id and shows the loading dialog, and a final-state
 * message for that id dismisses the dialog and removes the id. onDataLoaded posts
 * MyMvListDownloadedMessage to the BusHolder bus and picks the empty-list hint from the room
 * state.
 */
package com.iflytek.custommv.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.custommv.entity.MvStatusMessage;
import com.iflytek.custommv.entity.MyMvListDownloadedMessage;
import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.ui.action.AbsRefreshListFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.EncryptMsg;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusHolder;
import unnamed.CommonUtil;
import unnamed.DensityUtil;
import unnamed.LoadingDialog;
import unnamed.MvByIdCallback;
import unnamed.MvRequestCallback;
import unnamed.MyMvAdapter;
import unnamed.MyMvItem;
import unnamed.MyMvItemCallback;
import unnamed.RefreshBusHolder;
import unnamed.RefreshListener;
import unnamed.RoomState;
import unnamed.TipUtil;

public class MyMvListFragment extends AbsRefreshListFragment {
	private LoadingDialog loadingDialog;
	/**
	 * Ids are stored as strings, and every add, lookup and removal converts with String.valueOf,
	 * so both forms must stay in step.
	 */
	private List<String> requestingMvIds;
	private boolean reloadPending = false;

	@Override
	protected final void initListView() {
		requestingMvIds = new ArrayList<String>();
		loadingDialog = new LoadingDialog(hostActivity);
		loadingDialog.setMessage(hostActivity.getString(R.string.loading));
		listView.setDividerHeight(DensityUtil.dpToPx(hostActivity, 5.0F));
		listView.setSelector(new ColorDrawable(2131296419));
	}

	@Override
	protected final void createDataLoader() {
		dataLoader = new MyMvAdapter(getRefreshListView(), this, new MyMvItemCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();

		// An empty adapter starts the pull-to-refresh state; otherwise dataLoader.refresh() is
		// called directly.
		if (adapter.getCount() == 0) {
			refreshView.setRefreshing();
		} else {
			dataLoader.refresh();
		}

		// Because registration runs only from resume to pause, state messages that arrive while
		// paused are not applied.
		RefreshBusHolder.getInstance().bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		RefreshBusHolder.getInstance().bus.unregister(this);
	}

	@Override
	protected final PullToRefreshBase.OnRefreshListener2<ListView> createRefreshListener() {
		return new RefreshListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	protected final void onDataLoaded(BaseResultJson result) {
		if (reloadPending) {
			requestingMvIds.clear();
		}

		BusHolder.getInstance().bus
				.post(new MyMvListDownloadedMessage(result.code));

		// In a room without permission, the hint shows the refusal text; in every other case it
		// shows the custommv_hit_view string.
		if (RoomState.isInRoom()) {
			if (!RoomState.hasPermission()) {
				emptyTipView.showResult(result.code, adapter.getCount(),
						hostActivity.getString(R.string.reject_make_mv));
			} else {
				emptyTipView.showResult(result.code, adapter.getCount(), R.string.custommv_hit_view);
			}
		} else {
			emptyTipView.showResult(result.code, adapter.getCount(), R.string.custommv_hit_view);
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.item_mv_page_list;
	}

	public void onEventMainThread(EncryptMsg msg) {
		MvStatusMessage smsg = CommonUtil.parseStatusMessage(msg);
		// Messages go on only if they parse, have the type "MvStateMessage" and carry a state code
		// other than 500.
		if (smsg != null
				&& smsg.getType().equals("MvStateMessage")
				&& smsg.getExtra().getStateCode() != 500) {
			int mvid = smsg.getExtra().getMvid();
			final int stateCode = smsg.getExtra().getStateCode();

			MyMvItem item = findItemByMvId(mvid);
			if (item != null) {
				setItemStateCode(stateCode, item);

				if (requestingMvIds.contains(String.valueOf(mvid))) {
					// The dialog is dismissed only for an id this fragment requested that has
					// reached a final state; intermediate states update the row but keep the
					// dialog open.
					if (CommonUtil.isFinalState(stateCode)) {
						loadingDialog.dismiss();
						requestingMvIds.remove(String.valueOf(mvid));
					}
				}
			}
		}
	}

	private void setItemStateCode(int stateCode, MyMvItem item) {
		if (item != null) {
			item.mvInfo.setStateCode(stateCode);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Scans the adapter's items in order and returns the first whose mvid matches, or null.
	 */
	private MyMvItem findItemByMvId(int mvid) {
		List<MyMvItem> items = adapter.items;

		if (items != null && items.size() >= 0) {
			for (MyMvItem item : items) {
				if (item.mvInfo.getMvid() == mvid) {
					return item;
				}
			}
		}

		return null;
	}

	@Override
	protected final String getStatisticsTag() {
		return "我的MV列表界面";
	}

	/**
	 * Sets the matching item's state code to -1010 and redraws the list; an mvid that is not
	 * listed is ignored.
	 */
	static void refreshItem(MyMvListFragment fragment, int mvId) {
		MyMvItem item = fragment.findItemByMvId(mvId);
		if (item != null) {
			fragment.setItemStateCode(-1010, item);
		}
	}

	static void requestMv(MyMvListFragment fragment,
			final MyMvListInnerEntity mvInfo) {
		// A duplicate request for an id still pending only shows a toast.
		if (fragment.requestingMvIds.contains(String.valueOf(mvInfo.getMvid()))) {
			TipUtil.showToast("该首歌曲正在请求中…");
		} else {
			fragment.loadingDialog.show();
			CommonUtil.submitMvRequest(mvInfo.getMvid(), new MvRequestCallback(
					fragment, mvInfo.getMvid()));
			fragment.requestingMvIds.add(String.valueOf(mvInfo.getMvid()));
		}
	}

	/**
	 * Unlike requestMv, this does not record the id in requestingMvIds.
	 */
	static void requestMvById(MyMvListFragment fragment, int mvId) {
		fragment.loadingDialog.show();
		CommonUtil.fetchMvById(mvId, new MvByIdCallback(fragment, mvId));
	}
}
