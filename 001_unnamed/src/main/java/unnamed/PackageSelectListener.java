/*
 * Handles a tap on a package row: it logs the click, stores or clears the chosen package in the
 * reservation state, recalculates the price, then logs the resulting price change tied to the
 * click entry.
 */
package unnamed;

import com.iflytek.clientlog.ClientLog;
import com.iflytek.xmmusic.ktv.reserve.ReserveRoomActivity;
import com.iflytek.xmmusic.ktv.reserve.packagelist.PackageListPanel;

/**
 * 套餐点击选中事件,PackageSelectListener
 */
public final class PackageSelectListener implements PackageListPanel.OnItemSelectedListener {

	/**
	 * ReserveRoomActivity
	 */
	private ReserveRoomActivity activity;
	
	/**
	 * constructor
	 * @param activity ReserveRoomActivity
	 */
	public PackageSelectListener(ReserveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(PackageListPanel.PackageListHolder holder) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("/ktvid_").append(ReserveRoomActivity.getReserveState(activity).selectedKtv.ktvCode);
		
		// The builder returned here is passed to logWithBeginTime at the end, so the feedback
		// entry is given this click entry.
		ClientLog.Build construct = ClientLog.logWithBuilder(builder.toString(),"click","点击选择私人订制","bt_selectPersonalTailor","req_selectPersonalTailor");
		
		
		ReserveRoomActivity.getReserveState(activity).selectPackage(holder);
		
		ReserveRoomActivity.updatePrice(activity);
		
		// The path is rebuilt after updatePrice from the selected KTV at that moment, with the
		// same shape as the click path.
		builder = new StringBuilder();
		builder.append("/ktvid_").append(ReserveRoomActivity.getReserveState(activity).selectedKtv.ktvCode);
		
		ClientLog.logWithBeginTime(builder.toString(),"feedback","选择私人订制价格发生变化","page_reserve","resp_selectPersonalTailor", construct);
		
	}

}
