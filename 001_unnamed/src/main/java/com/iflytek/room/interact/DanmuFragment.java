/*
 * Shows a pull-to-refresh list of bullet-screen messages, with a header for typing a message,
 * picking its color and sending it. initContentView restores the last color from user preferences
 * as JSON, or falls back to the default color. It then builds the color popup and asks for the
 * color list asynchronously, while createDataSource supplies the message list request.
 * currentColor is shared state: applyColor writes it, sendMessage passes it to SendBarrageRequest,
 * and static accessors let code outside the class read or replace it. onHeaderViewCreated must
 * have set colorButton before initContentView runs, because applyColor and the popup both use it.
 */
package com.iflytek.room.interact;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.BarrageColorBean;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.control.MvEditText;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.CircleImageView2;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.BarrageAdapter;
import unnamed.BarrageColorCallback;
import unnamed.BarrageColorListRequest;
import unnamed.BarrageColorSelectListener;
import unnamed.BarrageListRequest;
import unnamed.BarrageMessageHandler;
import unnamed.ListItemAdapter;
import unnamed.DanmuUploadCallback;
import unnamed.DensityUtils;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.PopupWindowHelper;
import unnamed.PreferencesCache;
import unnamed.SendBarrageRequest;
import unnamed.UserSession;

/**
 * 发弹幕的Fragment
 *
 */
public class DanmuFragment extends ListViewFragment implements View.OnClickListener {
	private MvEditText	            messageEdit;
	private CircleImageView2	    colorButton;
	private BarrageColorBean	    savedColor;		// 本地缓存的颜色
	private BarrageColorBean	    currentColor;	// 当前使用的颜色

	/** PopupWindow控制器 */
	private PopupWindowHelper	    colorPopup;

	/**
	 * These static accessors expose private fields and methods to code outside this class, with
	 * the fragment passed in explicitly.
	 */
	public static BarrageColorBean getCurrentColor(DanmuFragment fragment) {
		return fragment.currentColor;
	}

	public static void setCurrentColor(DanmuFragment fragment, BarrageColorBean color) {
		fragment.currentColor = color;
	}

	public static BarrageColorBean getSavedColor(DanmuFragment fragment) {
		return fragment.savedColor;
	}

	public static PopupWindowHelper getColorPopup(DanmuFragment fragment) {
		return fragment.colorPopup;
	}

	/**
	 * Returns the activity field inherited from the base fragment.
	 */
	public static BaseFragmentActivity hostActivityForColor(DanmuFragment fragment) {
		return fragment.activity;
	}

	public static void applyColorOf(DanmuFragment fragment, BarrageColorBean color) {
		fragment.applyColor(color);
	}

	public static void sendMessageFor(DanmuFragment fragment, String message) {
		fragment.sendMessage(message);
	}

	@Override
	public final int getHeaderLayoutId() {
		return R.layout.fragment_interact_danmu_header;
	}

	@Override
	public final void onHeaderViewCreated(View view) {
		messageEdit = (MvEditText) view.findViewById(R.id.danmu_message_edit);
		colorButton = (CircleImageView2) view.findViewById(R.id.btn_color);
		view.findViewById(R.id.btnDanmuSend).setOnClickListener(this);
		colorButton.setOnClickListener(this);
	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {
		PullToRefreshListView refreshListView = (PullToRefreshListView) adapterView;
		// The divider height is zero and the side padding is 5 dp, converted to pixels. The empty
		// ColorDrawable selector is transparent, so pressed rows show no highlight.
		refreshListView.getRefreshableView().setDividerHeight(0);
		refreshListView.getRefreshableView().setPadding(DensityUtils.dpToPx(activity, 5f), 0, DensityUtils.dpToPx(activity, 5f), 0);
		refreshListView.getRefreshableView().setSelector(new ColorDrawable());
	}

	@Override
	protected final void onItemClick(AdapterView av, int position, ListItemAdapter adapter) {

	}

	@Override
	protected final void onPageChanged(int newPage, ListItemAdapter adapter) {

	}

	@Override
	protected final String getPageName() {
		return "弹幕";
	}

	@Override
	public final void initContentView(View root, LayoutInflater inflater) {
		super.initContentView(root, inflater);

		// 初始化颜色
		this.currentColor = new BarrageColorBean();
		// When the key is absent the default is returned, and savedColor stays null instead of
		// being passed to the JSON parser.
		String danmuTextColor = PreferencesCache.getInstance().userPrefs.getString("danmuTextColor", "");
		this.savedColor = KtvHelper.isEmptyString(danmuTextColor) ? null : FastJson.fromJson(danmuTextColor, BarrageColorBean.class);

		// 有特殊颜色就用特殊的，没有就使用默认的
		if (this.savedColor != null) {
			// applyColor replaces currentColor with the saved object, so the new bean created
			// above is dropped in this branch.
			applyColor(this.savedColor);
		} else {
			currentColor.setDefaultColor();
		}

		// 初始化颜色选择弹框
		colorPopup = new PopupWindowHelper(activity, colorButton, new BarrageColorSelectListener(this));

		// 并获取颜色列表
		new BarrageColorListRequest().ensureParams().executeAsync(new BarrageColorCallback(this));
	}

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List newDataSource, boolean isFirstPage, BaseResultJson rawData) {
		// Pulling is turned off once any message has loaded. A null or empty result keeps
		// pull-from-start on so the user can retry. The adapter itself is not changed here.
		if (newDataSource != null && newDataSource.size() > 0) {
			setRefreshMode(Mode.DISABLED);
		} else {
			setRefreshMode(Mode.PULL_FROM_START);
		}
	}

	@Override
	protected final ApiRequest<List<BarrageAdapter>> createDataSource() {
		return new BarrageListRequest(new BarrageMessageHandler(this)).ensureParams();
	}

	/**
	 * 发送消息
	 * 
	 * @param message
	 */
	private void sendMessage(String message) {

		// The checks run in order. Empty text shows a toast, and a session with no room shows the
		// logout dialog. Only then is the request sent with the current color, and the callback
		// also gets the message text.
		if (KtvHelper.isEmptyString(message)) {
			FaceUtils.showToast("发送的消息不可为空");
		} else if (!UserSession.hasRoom()) {
			KtvHelper.showLogoutDialog(activity);
		} else {
			// 执行弹幕发送接口
			new SendBarrageRequest(message, currentColor).ensureParams().executeAsync(new DanmuUploadCallback(this, message));
		}
	}

	/**
	 * 预览当前选中的颜色
	 * 
	 * @param barrageColorBean
	 */
	private void applyColor(BarrageColorBean barrageColorBean) {
		// currentColor is set before drawing, so it changes even when the color conversion throws.
		// Errors from toColorHex or Color.parseColor are only printed.
		this.currentColor = barrageColorBean;
		try {
			colorButton.setImageDrawable(new ColorDrawable(Color.parseColor(KtvHelper.toColorHex(barrageColorBean.getBackgroundColor()))));
			colorButton.setBackgroundDrawable(new ColorDrawable());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_color: {
				// 弹框没有打开时才显示
				if (colorPopup.popupWindow == null ? true : !colorPopup.popupWindow.isShowing()) {
					PopupWindowHelper p = this.colorPopup;
					if (p.popupWindow != null) {
						// The y offset lifts the popup from below the anchor by the anchor's
						// height plus gravity plus 10 dp. For example, with an anchor of 40 px,
						// gravity 0 and 10 dp equal to 30 px, the offset is -70, so the popup's
						// top edge sits 30 px above the anchor's top edge.
						p.popupWindow.showAsDropDown(p.anchorView, 0, -p.anchorView.getHeight() - p.gravity - DensityUtils.dpToPx(p.activity, 10f));

					} else {
						FaceUtils.showToast("请重新加载数据");
					}
				}
				break;
			}

			case R.id.btnDanmuSend: {
				// 发送弹幕
				sendMessage(this.messageEdit.getText().toString().trim());
				break;
			}

			default:
				break;
		}
	}

}
