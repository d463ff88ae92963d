/*
 * Shows another user's profile as a ListView of row items. onAttach reads the target uid and the
 * non-KTV-user flag from the arguments and builds the items list. initContentView binds that list
 * to TaUserInfoAdapter and starts the works-list request. updateUserInfo later fills the header,
 * follow, photo and cover rows from fetched data and refreshes the adapter. Row clicks go to the
 * MenuItem at the same position. The list must exist before the adapter is built, so onAttach has
 * to run before initContentView.
 */
package com.iflytek.usr.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.menu.items.MVCoverListItem;
import com.iflytek.menu.items.MVCoverListItem.ECoverType;
import com.iflytek.ui.fragment.BaseFragment;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.FriendInfoView;
import unnamed.ImageLoaderHelper;
import unnamed.MenuItem;
import unnamed.MyWorksListRequest;
import unnamed.UserPhotoPanelItem;
import unnamed.ProfileFollowView;
import unnamed.TaCoverListCallback;
import unnamed.TaUserInfoAdapter;
import unnamed.UserPhotoPanel;
import unnamed.UserSession;

public class TaUserInfoFrg extends BaseFragment implements AdapterView.OnItemClickListener{
	
	private FriendInfoView headerItem;
	private ProfileFollowView ktvItem;
	private UserPhotoPanel photoItem;
	private MVCoverListItem coverItem;
	private ListView listView;
	/**
	 * Row models in display order: header, the optional follow row, photos, then covers;
	 * onItemClick indexes this list by list position.
	 */
	private List<MenuItem>items;
	private TaUserInfoAdapter adapter;
	private int uid;
	
	/**
	 * Read from the "isOutKtvUserKey" argument; when true the follow row is left out, and the flag
	 * is passed to the header and follow view constructors.
	 */
	private boolean isOutKtvUser = false;//是否是非ktv用户
	
	@Override
	protected final String getPageName() {
	  return "TA 个人中心";
	}
	
	/**
	 * Static accessors hand these private fields to other classes.
	 */
	public static MVCoverListItem getCoverItem(TaUserInfoFrg frg) {
		return frg.coverItem;
	}

	public static TaUserInfoAdapter getAdapter(TaUserInfoFrg frg) {
		return frg.adapter;
	}

	public static List getItems(TaUserInfoFrg frg) {
		return frg.items;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle bundle = getArguments();
		if(bundle!=null){
			// Bundle.getInt gives 0 when "uid" is absent; with no arguments at all uid stays 0 and
			// isOutKtvUser stays false.
			this.uid=bundle.getInt("uid");
			this.isOutKtvUser = bundle.getBoolean("isOutKtvUserKey", false);
		}
		
		items = new ArrayList<MenuItem>();
		headerItem = new FriendInfoView(this.activity,isOutKtvUser);
		ktvItem = new ProfileFollowView(this.activity,uid,isOutKtvUser);
		photoItem = new UserPhotoPanel(this.activity);
		coverItem = new MVCoverListItem(ECoverType.DEFAULT, this.activity);

		items.add(headerItem);
		// The follow row is added only when viewing someone else who is a KTV user; ktvItem is
		// constructed either way, so updateUserInfo can call it without a null check.
		if(uid != UserSession.currentUser.uid && !isOutKtvUser) {
			items.add(ktvItem);
		}
		items.add(photoItem);
		items.add(coverItem);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ta_userinfo_container;
	}

	@Override
	public final void initContentView(View contentView, LayoutInflater inflater) {
		listView = (ListView) contentView.findViewById(R.id.userinfo_list);
		listView.setBackgroundColor(getResources().getColor(R.color.alpha_white));
		// GINGERBREAD is API level 9, where setOverScrollMode first exists; older devices skip the
		// call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	
		adapter = new TaUserInfoAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The works list for uid is fetched asynchronously, and its result arrives through
		// TaCoverListCallback, which receives this fragment.
		new MyWorksListRequest(uid).ensureParams().executeAsync(
				new TaCoverListCallback(this));
	}

	/**
	 * userInfo may be null: the header and cover rows then keep their previous contents and the
	 * photo row shows its empty view; params is passed on to the follow row in every case.
	 */
	public final void updateUserInfo(final UserInfo userInfo, final KtvPersosnInfo params) {
		if(userInfo != null){
			headerItem.userInfo = userInfo;
			ImageLoaderHelper.getInstance().displayImage(userInfo.avatar, headerItem.avatarView, R.drawable.default_user_img);
			headerItem.levelView.setVisibility(View.VISIBLE);
			if (userInfo.userLevel != null) {
				// A missing level falls back to the generic member label.
				headerItem.levelView.setText(userInfo.userLevel.getName());
			} else {
				headerItem.levelView.setText("会员");
			}
			headerItem.followCountView.setText(String.valueOf(userInfo.follow));
			headerItem.fansCountView.setText(String.valueOf(userInfo.fans));
		}
		ktvItem.setUserInfo(params);
		//照片区域最多展示5张
		photoItem.user = userInfo;
		if (userInfo != null && userInfo.photos != null && userInfo.photos.size() > 0) {
			photoItem.gridView.setVisibility(View.VISIBLE);
			photoItem.photoMoreView.setVisibility(View.VISIBLE);
			photoItem.emptyView.setVisibility(View.GONE);
			List photos = userInfo.photos;
			List<UserPhotoPanelItem> photoItems = new ArrayList<UserPhotoPanelItem>();
			// Caps the grid at five photos: with 8 photos i runs 0 to 4 and three are left out of
			// the grid; with 2 photos the loop stops at i = 2.
			for (int i = 0; i < 5 && i < photos.size(); i++) {
				photoItems.add(new UserPhotoPanelItem((PhotoInfo) photos.get(i)));
			}
			photoItem.adapter.setData(photoItems);
		} else {
			photoItem.gridView.setVisibility(View.GONE);
			photoItem.photoMoreView.setVisibility(View.GONE);
			photoItem.emptyView.setVisibility(View.VISIBLE);
		}
		//set the cover list item data
		if (userInfo != null) {
			coverItem.user = userInfo;
		}

		// The row models were changed in place, so the adapter must be told to redraw them.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are used directly as indexes into items, so the rows must appear in the same
		// order as the list.
		items.get(position).onClick(activity);
	}
	
    @Override
	public void onResume() {
		super.onResume();
		
	}

}
