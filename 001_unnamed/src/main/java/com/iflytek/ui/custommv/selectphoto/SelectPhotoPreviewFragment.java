/*
 * Shows the photos passed to the constructor in a two-column grid, loaded through a
 * PhotoListRequest that KtvHelper wraps. Tapping a cell starts a crop of that photo's file for its
 * target. setupListView casts the host to MVSelectPhotoPreviewActivity and keeps it in activity4,
 * and onItemClick later reads photoInfos from it, so the grid must be set up before any tap.
 * fillAdapter adds no items itself; it only turns pull-to-refresh off once a result arrives.
 */
package com.iflytek.ui.custommv.selectphoto;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.FrameLayout.LayoutParams;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.iflytek.utils.EditUserPhotoUtils;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.io.File;
import java.util.List;

import unnamed.LoadingDialog;
import unnamed.KtvHelper;
import unnamed.ResultSource;
import unnamed.ResultSourceImpl;
import unnamed.ApiRequest;
import unnamed.CreateMvListener;
import unnamed.ListItemAdapter;
import unnamed.PhotoListRequest;
import unnamed.PhotoItem;
import unnamed.PhotoPreviewListener;
import unnamed.PreviewHandler;
import unnamed.PhotoListItem;

public class SelectPhotoPreviewFragment extends GridViewFragment {

	public LoadingDialog loadingDialog;
	public boolean loading=false;
	public List<PhotoItem> photoList;
	public MVSelectPhotoPreviewActivity activity4;
	private Handler handler=new PreviewHandler(this);
	 
	public SelectPhotoPreviewFragment(){
		
	}

	/**
	 * The no-argument constructor leaves photoList unset; only this one supplies the list that
	 * createDataSource hands to PhotoListRequest.
	 */
	public SelectPhotoPreviewFragment(List<PhotoItem> list){
		photoList=list;
	}

	@Override
	protected final ResultSource<List<PhotoListItem>> createDataProxy() {
		return new ResultSourceImpl<List<PhotoListItem>>();
	}

	@Override
	protected final ApiRequest<List<PhotoListItem>> createDataSource() {
		return KtvHelper.wrapRequest(new PhotoListRequest(photoList));
	}

	@Override
	protected final void onPageChanged(int page,ListItemAdapter adapter) {
		
	}
	/**
	 * Each call builds a new PhotoPreviewListener bound to this fragment, so callers get no shared
	 * listener instance.
	 */
	public CreateMvListener resetProxy(){
		return new PhotoPreviewListener(this);
	}
	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
		// the crop size is capped at 800
		if(activity4.photoInfos.get(position).size>=800){
			// For example, a size of 1200 passes 800 here, while 640 takes the else branch
			// unchanged. The file path and target come from the adapter item at the same position
			// as photoInfos, so the two lists must stay index-aligned.
			EditUserPhotoUtils.startCrop(getActivity(), Uri.fromFile(new File(((PhotoListItem)adapter.items.get(position)).photo.image.getPhotoUri())), ((PhotoListItem)adapter.items.get(position)).photo.target, 800, 4, 3);	
		}else{
			EditUserPhotoUtils.startCrop(getActivity(), Uri.fromFile(new File(((PhotoListItem)adapter.items.get(position)).photo.image.getPhotoUri())), ((PhotoListItem)adapter.items.get(position)).photo.target, activity4.photoInfos.get(position).size, 4, 3);
		}
	}

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List items, boolean refresh, BaseResultJson result) {
		// Turning refresh off here means the grid cannot be pulled to reload after the first
		// result.
		setRefreshMode(Mode.DISABLED);
	}

	
	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {
		PullToRefreshGridView pullToRefreshGridView = (PullToRefreshGridView) adapterView;
		// Throws ClassCastException if the fragment is hosted by any other activity, and
		// onItemClick depends on this assignment.
		activity4 = (MVSelectPhotoPreviewActivity)this.getActivity();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.setMargins(KtvHelper.dpToPx(activity4, 15), 0,KtvHelper.dpToPx(activity4, 15), 0);
		pullToRefreshGridView.setLayoutParams(params);
		pullToRefreshGridView.getRefreshableView().setNumColumns(2);
		pullToRefreshGridView.getRefreshableView()
				.setSelector(new ColorDrawable(Color.TRANSPARENT));
		pullToRefreshGridView.getRefreshableView().setHorizontalSpacing(
				KtvHelper.dpToPx(activity, 10));
		pullToRefreshGridView.getRefreshableView().setVerticalSpacing(
				KtvHelper.dpToPx(activity, 10));
		// The dialog is created here rather than in a constructor because it needs the attached
		// activity as its context.
		loadingDialog=new LoadingDialog(this.getActivity());
		loadingDialog.setMessage(this.getString(R.string.mv_handling));
	}
}
