/*
 * Holds the reservation page's shared selections: the nearby KTV list, the chosen KTV and its
 * detail, room types, business time and package. Callbacks read and write the public fields
 * directly, and the two select methods accept only indexes inside their lists.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.xmmusic.ktv.reserve.packagelist.PackageListPanel;
import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;
import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;
import com.torbevo.kalaok.entitys.KtvDetailInfo;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定包厢页面的选择状态
 */
public final class ReserveRoomState {
	
	/**
	 * 主界面显示的ktv列表
	 */
	public ArrayList<NearbyKtvInfo> nearbyKtvs;
	/**
	 * 当前选中的ktv
	 */
	public NearbyKtvInfo selectedKtv;
	/**
	 * 选中的ktv详情
	 */
	public KtvDetailInfo ktvDetail;
	/**
	 * 选中的房间类型
	 */
	public RoomTypesForOrder selectedRoomType;
	
	/**
	 * 可预定房间类型列表
	 */
	public List<RoomTypesForOrder> roomTypes;
	
	/**
	 * 选中的营业时间
	 */
	public RoomTimeForOrder selectedTime;
	
	/**
	 * 选中的私人订制
	 */
	public RoomPackageListInfo selectedPackage;
	
	/**
	 * 所在界面
	 */
	Activity activity;
	
	/**
	 * 私人订制列表
	 */
	List<RoomPackageListInfo> packageList;
	
	/**
	 * constructor
	 * @param nearbyKtvs ArrayList<NearbyKtvInfo>
	 * @param activity 
	 */
	public ReserveRoomState(ArrayList<NearbyKtvInfo> nearbyKtvs,Activity activity){
		// The list reference is kept as given, so selectKtvByIndex later picks from this same
		// list.
		this.nearbyKtvs = nearbyKtvs;
		this.activity = activity;
		
		//默认选中的第一个
		if (this.nearbyKtvs != null && this.nearbyKtvs.size() > 0) {
			// A null or empty list leaves selectedKtv null, which later code reading
			// selectedKtv.ktvCode cannot handle.
			selectedKtv = this.nearbyKtvs.get(0);
		}
	}

	/**
	 * 选中/取消选中 私人订制
	 * @param holder PackageListHolder
	 */
	public final void selectPackage(PackageListPanel.PackageListHolder holder) {
		// A null or unselected holder clears the package; for a selected holder, its index picks
		// from packageList, and a null or empty list or an index out of range also clears it. For
		// example, index 2 with two packages gives null.
		if (holder == null || !holder.isSelected()) {
			
			//未选中私人订制
			this.selectedPackage = null;
		}
		else
		{
			int index = holder.getIndex();
			
			if (index >= 0 && this.packageList != null && this.packageList.size() > 0 && index < this.packageList.size()) {
				
				//选中某个套餐
				this.selectedPackage = this.packageList.get(index);
			}
			else {
				this.selectedPackage = null;
			}
		}
	}
	
	/**
	 * 根据索引选中ktv
	 * @param index int
	 */
	public final void selectKtvByIndex(int index) {
		// An out-of-range index is ignored and keeps the previous KTV, unlike selectPackage, which
		// clears its selection.
		if (index >= 0 && this.nearbyKtvs != null && this.nearbyKtvs.size() > 0 && index < this.nearbyKtvs.size()) {
			
			this.selectedKtv = this.nearbyKtvs.get(index);
		}
	}
}
