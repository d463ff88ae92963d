/*
 * Lists a user's photos in a four-column pull-to-refresh grid loaded through PhotoListRequest for
 * the uid and roomOpenLogId in the arguments. Tapping a photo opens UserPhotoActivity with all
 * loaded photos and the tapped position. onPageChanged offers a delete dialog only on the
 * signed-in user's own album. loadPhotoDetail runs a PhotoDeleteTask guarded by the loading flag.
 */
package com.iflytek.usr.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.PhotoDeleteTask;
import unnamed.UserPicGridItem;
import unnamed.PhotoItemClickListener;
import unnamed.PhotoListRequest;
import unnamed.TaskRunner;
import unnamed.UserSession;

/**
 * 用户照片展示
 */
public class UserPicFragment extends GridViewFragment {
	
	private int uid;
	private int roomOpenLogId;
	/**
	 * True while a PhotoDeleteTask started by loadPhotoDetail is pending, and cleared through
	 * resetLoading.
	 */
	private boolean loading = false;

	public UserPicFragment() {}

	@Override
	protected final ApiRequest<List<UserPicGridItem>> createDataSource() {
		// Built from uid and roomOpenLogId as onAttach set them.
		return new PhotoListRequest(uid, roomOpenLogId);
	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {
		GridView gridView = ((PullToRefreshGridView) adapterView).getRefreshableView();
		gridView.setNumColumns(4);
		gridView.setSelector(new ColorDrawable(0));
		// Spacing is 1.25% of the screen width and padding 3.125%, with double padding at the
		// bottom.
		int spaceWidth = KtvHelper.percentOfScreenWidth(0.0125);
		gridView.setHorizontalSpacing(spaceWidth);
		gridView.setVerticalSpacing(spaceWidth);
		int padding = KtvHelper.percentOfScreenWidth(0.03125);
		gridView.setPadding(padding, padding, padding, padding * 2);
	}

	@Override
	protected final String getPageName() {
		return "照片列表";
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// getArguments must not be null; Bundle.getInt yields 0 for a missing key.
		uid = getArguments().getInt("uid");
		roomOpenLogId = getArguments().getInt("roomOpenLogId");
	}
	
	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List results,
			boolean refresh, BaseResultJson result) {
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
		
			// Collects the PhotoInfo of each loaded grid item in order, so position points at the
			// same photo in the viewer's list.
			List photoList = new ArrayList();
			for(Object item : adapter.items)
			{   UserPicGridItem photoItem = (UserPicGridItem) item;
				photoList.add(photoItem.photoInfo);
			}
			
			UserPhotoActivity.start(activity, (Serializable)photoList, position);

	}
	
	@Override
	protected final void onPageChanged(int pagePosition, ListItemAdapter adapter) {
		// Signed-out viewers and other users' albums get no delete dialog.
		if (!FaceUtils.isLoggedIn() || uid != UserSession.currentUser.uid) {
			//非本人不出删除popup
			return;
		}
		// On confirm, PhotoItemClickListener is handed this fragment, the adapter and the
		// position.
		KtvHelper.showDialogFull(activity, getString(R.string.dialog_css_title), getString(R.string.dialog_msg_del_camera), getString(R.string.dialog_btn_cancel), getString(R.string.dialog_btn_sure), new PhotoItemClickListener(this, adapter, pagePosition), null);
	}
	
	public static void loadPhotoDetail(UserPicFragment context, ListItemAdapter adapter, int pagePosition) {
		// Shows the progress dialog first, then starts a delete only when none is pending, using
		// the item at pagePosition.
		context.activity.showProgress("", true);
		if (!context.loading) {
			context.loading = true;
			UserPicGridItem photo = (UserPicGridItem) adapter.items.get(pagePosition);
			new TaskRunner<>().executeWithCallback(
					new PhotoDeleteTask(context, photo, adapter));
		}
	}
	
	/**
	 * Clears loading so loadPhotoDetail can start another delete, and returns false.
	 */
	public static boolean resetLoading(UserPicFragment context, boolean loading) {
		context.loading = false;
		return false;
	}
	
	/**
	 * Both getters return the host activity.
	 */
	public static BaseFragmentActivity getHost(UserPicFragment context) {
		return context.activity;
	}
	
	public static BaseFragmentActivity getHostActivity(UserPicFragment context) {
		return context.activity;
	}
}
