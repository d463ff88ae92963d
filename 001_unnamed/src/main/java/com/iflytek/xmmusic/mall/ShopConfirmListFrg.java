/*
 * Shows the settlement of the shopping cart for one venue, given by the "ktvCode" argument, and
 * lets the user pick a delivery room and place the order. The base ListViewFragment loads data
 * through createDataSource, judges it with isSuccess and passes it to fillAdapter, which shows the
 * total and, on code 131, reloads the StockManager cache. selectedRoom comes from the current
 * session room in onResume, or later from the room picker result in onActivityResult. The confirm
 * button needs both a room and a non-empty stock before it opens ShopOrderDialog.
 */
package com.iflytek.xmmusic.mall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.RoomListForShopping;
import com.iflytek.req.factory.bean.SettleAccountRes;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ActivityResultListener;
import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.CommonUtil;
import unnamed.DensityUtils;
import unnamed.GetSettleRequest;
import unnamed.GetShopCartRequest;
import unnamed.OnSettleResponse;
import unnamed.ProgressCallback;
import unnamed.ScreenUtil;
import unnamed.ShopOrderDialog;
import unnamed.ShopStockItem;
import unnamed.StockManager;
import unnamed.TipUtil;
import unnamed.UserSession;

public class ShopConfirmListFrg extends ListViewFragment implements View.OnClickListener,ActivityResultListener {
	private PullToRefreshListView listView;
	private View footerView;
	private TextView totalPriceText;
	private TextView footerTitle;
	private Button confirmButton;
	private String ktvCode;
	/**
	 * Null until onResume finds a session room or the picker returns one; btn_confirm refuses to
	 * order while it is null.
	 */
	private RoomListForShopping selectedRoom;
	private View settleView;
	public void onResume() {
		super.onResume();
		// 默认使用当前所在的包厢
		if (selectedRoom == null) {
			if (UserSession.hasRoom()) {
				if (CommonUtil.isNotEmpty(UserSession.currentRoom.roomName) && CommonUtil.isNotEmpty(UserSession.currentRoom.roomNo)) {
					selectedRoom = new RoomListForShopping(
							UserSession.currentRoom.roomName,
							UserSession.currentRoom.roomNo, "",
							UserSession.currentRoom.roomCode);
					setFooterText(UserSession.currentRoom.roomName);
				}
			}
		}
	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase listView) {
		PullToRefreshListView ptrListView = (PullToRefreshListView) listView;
		this.listView = ptrListView;
		ptrListView.setBackgroundColor(Color.parseColor("#f5f5f5"));
		ptrListView.setPadding(0, DensityUtils.dip2px(activity, 10), 0,
				DensityUtils.dip2px(activity, 10));
		ListView actualListView = ptrListView.getRefreshableView();
		actualListView.setDividerHeight(0);

		// This footer is hidden by updateHint and made visible again in fillAdapter, so it is
		// hidden while a hint is shown and returns once data is filled.
		this.footerView = LayoutInflater.from(activity).inflate(
				R.layout.footer_confirm_order, null);
		actualListView.addFooterView(footerView);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		KtvApplication.getInstance().eventBus.register(this);
		Bundle data = getArguments();
		// The arguments come from ShopConfirmActivity.initViews, which adds this fragment only
		// when the Intent has extras.
		ktvCode = data.getString("ktvCode");

		// This routes the host's onActivityResult to this fragment's onActivityResult.
		if (activity instanceof ShopConfirmActivity) {
			((ShopConfirmActivity) activity).resultListener = this;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	public final int getErrorLayoutId() {
		return R.layout.fragment_error;
	}

	@Override
	protected final boolean isSuccess(BaseResultJson result) {
		// Codes 100, 106 and 131 all count as success. A 131 still reaches fillAdapter, which then
		// shows the server tip and reloads the cached stock.
		return result != null
				&& (result.code == 100
						|| result.code == 106 || result.code == 131);
	}

	public void onEventMainThread(ShoppingCartInfoChangedMsg msg) {
		this.refreshData();
	}

	private SettleAccountRes settleResult;

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List list, boolean isCleanList,
			BaseResultJson baseResult) {
		// A body that does not parse leaves settleResult null. The total then shows 0, and
		// btn_confirm reports an empty order.
		settleResult = FastJson.parseObject(baseResult.body,
				SettleAccountRes.class);
		float totalPrice = settleResult != null ? settleResult.getTotalPrice() : 0;
		this.totalPriceText.setText("共计：" + CommonUtil.formatPrice(totalPrice)
				+ "元");
		if (baseResult.code == 131) {
			TipUtil.showTip(baseResult.clientForTip);
		}
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		if (baseResult.code == 131) {
			SettleAccountRes rs = settleResult;
			if (rs != null) {
				StockManager.getInstance().cache.clear();
				StockManager.getInstance().setStock(rs.getStock());
			}
		}
		this.footerView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void updateHint(HintView hint) {
		super.updateHint(hint);
		this.footerView.setVisibility(View.GONE);
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position,
			ListItemAdapter adapter) {
	}

	@Override
	protected final void onPageChanged(int posi, ListItemAdapter adapter) {
	}

	protected final void onLoadStart(int what, ProgressCallback cb) {
	}

	protected final void onLoadEnd(int what, ProgressCallback cb) {
	}

	@Override
	protected final boolean isPullEnabled() {
		return super.isPullEnabled();
	}

	@Override
	protected final ApiRequest<List<ShopStockItem>> createDataSource() {
		GetSettleRequest req = new GetSettleRequest(ktvCode);
		return CommonUtil.request(req);
	}

	@Override
	public final int getHeaderLayoutId() {
		return R.layout.gvitem_shop_confirm;
	}

	@Override
	public final int getFooterLayoutId() {
		return R.layout.footer_shop_confirm;
	}

	@Override
	public final void onFooterViewCreated(View footer) {
		this.settleView = footer.findViewById(R.id.tv_confirm_settlement);
		this.footerTitle = (TextView) footer.findViewById(R.id.tv_footer_room);
		this.settleView.setOnClickListener(this);
	}

	@Override
	public final void onHeaderViewCreated(View head) {
		this.totalPriceText = (TextView) head.findViewById(R.id.tv_total_price);
		this.confirmButton = (Button) head.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
	}

	private void setFooterText(String text) {
		// footerTitle is assigned only in onFooterViewCreated, so a call before that, for example
		// from onResume, leaves the text unset.
		if (footerTitle != null) {
			footerTitle.setText(text);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps in quick succession are dropped, so one burst cannot open two order dialogs or send
		// two cart requests.
		if (ScreenUtil.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_confirm:
			if (selectedRoom == null) {
				TipUtil.showTip("请选择包厢");
			} else {
				// An order needs at least one stock item from the last settlement response; a null
				// or empty stock list only shows a tip.
				if (settleResult == null || settleResult.getStock() == null
						|| settleResult.getStock().size() == 0) {
					TipUtil.showTip("商品为空");
				} else {
					new ShopOrderDialog(activity, ktvCode, selectedRoom
							.getRoomCode(), settleResult.getStock()).show();
				}
			}
			break;
		case R.id.tv_confirm_settlement:
			// Re-requests the cart for this venue, and OnSettleResponse is given this fragment to
			// handle the reply.
			activity.showProgressById(R.string.progress_loading);
			CommonUtil.request(new GetShopCartRequest(ktvCode)).executeAsync(
					new OnSettleResponse(this));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 1001 is the request code SelectKtvRoomActivity.start uses. "roomForShopping" is the key
		// it fills, and it sets RESULT_OK only when a room was chosen, so an OK result from the
		// picker carries a room.
		if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
			this.selectedRoom = (RoomListForShopping) data
					.getSerializableExtra("roomForShopping");
			String roomName = selectedRoom.getName();
			String roomNo = selectedRoom.getRoomNo();
			setFooterText(roomName);
		}
	}
}
