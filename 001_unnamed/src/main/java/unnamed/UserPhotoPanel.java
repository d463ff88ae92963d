/*
 * Photo panel for a user page. getView inflates the panel once, connects a GridView to a
 * ListItemAdapter of UserPhotoPanelItem, and registers this object for add-photo clicks and grid
 * item clicks. Callers set the public user field and fill the adapter. The add button opens the
 * user's picture screen for user.uid, and a grid tap opens the photo viewer at the tapped
 * position. The three activity-typed onClick overloads are empty.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * 用户页面的照片面板
 */
public final class UserPhotoPanel implements View.OnClickListener, AdapterView.OnItemClickListener, MenuItem
{
	private BaseFragmentActivity activity;
	/** 用户信息 */
	public UserInfo user;
	/** 用户名显示 */
	public TextView nameView;
	/** 加入照片按钮 */
	public TextView addPhotoView;
	/** 显示用户照片界面的网格视图 */
	public GridView gridView;
	/** 查看更多照片入口 */
	public View photoMoreView;
	/** 没有照片时的提示 */
	public View emptyView;
	/** 显示照片的列表适配器 */
	public ListItemAdapter<UserPhotoPanelItem> adapter;
	private View rootView;
	
	public UserPhotoPanel(BaseFragmentActivity activity)
	{
		this.activity = activity;
		// The adapter exists from construction, before any view is built, so callers can reach it
		// before getView attaches it to the grid.
		this.adapter = new ListItemAdapter<UserPhotoPanelItem>();
	}

	@Override
	public View getView()//加载GridView
	{
		if(null == rootView)
		{
			LayoutInflater inflater = LayoutInflater.from(activity);
			rootView = inflater.inflate(R.layout.view_user_photo_panel , null); 
			
			gridView = (GridView) rootView.findViewById(R.id.photo_list);
			//去掉选中时的底色显示
			gridView.setSelector(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));              
			nameView = (TextView) rootView.findViewById(R.id.user_name_photo);
			addPhotoView = (TextView) rootView.findViewById(R.id.add_photo);
			photoMoreView = rootView.findViewById(R.id.more_text);
			emptyView = rootView.findViewById(R.id.empty_view);
			// Only the add button and the grid get listeners. The name, more and empty views are
			// exposed as public fields for callers to fill.
			addPhotoView.setOnClickListener(this);		
			gridView.setAdapter(adapter);//为GridView设置适配器
			gridView.setOnItemClickListener(this);
		}
        return rootView;
	}

	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		
	}

	@Override
	public void onClick(MainActivity mainActivity)
	{
		
	}

	@Override
	public void onClick(BaseFragmentActivity baseFragmentActivity)
	{
		
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
		case R.id.add_photo:
			// With no user set, a toast is shown instead of opening the picture screen.
			if(user != null)
			{
				UserPicActivity.launch(activity, user.uid);
			}
			else
			{
				FaceUtils.showToastResource(R.string.local_user_user_photo_non);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A tap passes the whole photo list and the tapped position to UserPhotoActivity, and a
		// null user or an empty list ignores the tap. The position indexes user.photos, so the
		// adapter's items must follow that list's order.
		if(user != null)
		{
			if(user.photos != null && user.photos.size() > 0)
			{
				UserPhotoActivity.start(activity, user.photos, position);
			}
		}
	}
}
