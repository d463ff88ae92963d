/*
 * Photo strip on the user page with five fixed slots. getView reads the current user's photos,
 * shows up to four of them, and places an add-picture button in the first free slot, or in the
 * fifth slot when there are more than four photos. It also makes one mark view visible. Slot
 * clicks either start photo picking through EditUserPhotoUtils or open a picture screen.
 * onActivityResult passes the picker result to EditUserPhotoUtils with a
 * PhotoSectionUploadCallback, which updates the user's list and notifies the finish listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.EditUserPhotoUtils.PhotoUploadType;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 用户页面，照片部分
 */
public final class UserPhotoSection implements View.OnClickListener, MenuItem, ActivityResultListener
{
	/**
	 * Package-private so PhotoSectionUploadCallback can reach the activity and callback.
	 */
	Activity activity;
	private View rootView;
	/**
	 * Five add buttons, one per slot, index-aligned with photoViews.
	 */
	private View[] addViews;
	/**
	 * Only four marks, one fewer than the slots, index-aligned with the first four slots.
	 */
	private View[] markViews;
	private ImageView[] photoViews;
	/**
	 * Package-private so that PhotoSectionUploadCallback can report results. It may be null, and
	 * that callback checks for null before using it.
	 */
	PhotoUploadFinishListener callback;

	public UserPhotoSection(Activity activity, PhotoUploadFinishListener callback)
	{
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public View getView()
	{
		// Nothing is cached. Each call inflates a new layout and rebuilds all three arrays, so the
		// strip reflects the photo list at the time of the call.
		LayoutInflater inflater = LayoutInflater.from(KtvApplication.getInstance());
		rootView = inflater.inflate(R.layout.view_user_picture, null);
		
		photoViews = new ImageView[] {
				(ImageView)rootView.findViewById(R.id.iv_pic1),
				(ImageView)rootView.findViewById(R.id.iv_pic2),
				(ImageView)rootView.findViewById(R.id.iv_pic3),
				(ImageView)rootView.findViewById(R.id.iv_pic4),
				(ImageView)rootView.findViewById(R.id.iv_pic5),
		};
		
		addViews = new View[] {
				rootView.findViewById(R.id.btn_add_pic1),
				rootView.findViewById(R.id.btn_add_pic2),
				rootView.findViewById(R.id.btn_add_pic3),
				rootView.findViewById(R.id.btn_add_pic4),
				rootView.findViewById(R.id.btn_add_pic5),
		};
		
		markViews = new View[] {
				rootView.findViewById(R.id.mark1),
				rootView.findViewById(R.id.mark2),
				rootView.findViewById(R.id.mark3),
				rootView.findViewById(R.id.mark4),
		};
		 
        // UserSession.currentUser must be non-null here, because only its photos list is checked
        // for null.
        if(null == UserSession.currentUser.photos)//没有照片时
        {                
        	photoViews[0].setImageResource(R.drawable.ic_addpic); 
        	addViews[0].setVisibility(View.VISIBLE);
        }        
        else//照片不为空,添加后的显示
        {         
			// Photos fill slots 0 to 3 only (i < 4). A null entry leaves its slot untouched, but
			// the photos after it still go to their own index.
			for (int i = 0; i < UserSession.currentUser.photos.size(); i++)
			{
				if(i < photoViews.length -1)//能放下时
				{
					if(null != UserSession.currentUser.photos.get(i))//不为空时加载照片
					{
			    		ImageLoaderHelper.getInstance().displayImage(UserSession.currentUser.photos.get(i).pic, photoViews[i], R.drawable.ic_default_photo);
			    		addViews[i].setVisibility(View.VISIBLE);
					}           
				}
			}
         
			//添加图片后，当前添加按扭和照片以后的显示问题
			if(UserSession.currentUser.photos.size() > (photoViews.length - 1))//超过可显示的数量
			{
				// With more than four photos, for example six, slot index 4 becomes the add button
				// and mark index 3 is shown. Photos beyond the fourth are not displayed in this
				// strip.
				photoViews[photoViews.length - 1].setImageResource(R.drawable.ic_addpic);//添加按扭
				addViews[photoViews.length - 1].setVisibility(View.VISIBLE);
				markViews[photoViews.length - 2].setVisibility(View.VISIBLE);
			}
			else//未超过可显示的数量
			{
				// With four or fewer photos, the add button goes in the slot right after the last
				// photo. Two photos put it at index 2 and show mark 1, and four photos put it at
				// index 4 with mark 3. An empty list puts it at index 0 and shows no mark, since
				// index -1 would be out of range.
				photoViews[UserSession.currentUser.photos.size()].setImageResource(R.drawable.ic_addpic);//添加按扭
				addViews[UserSession.currentUser.photos.size()].setVisibility(View.VISIBLE);
				if (UserSession.currentUser.photos.size() > 0)
				{
					markViews[UserSession.currentUser.photos.size() - 1].setVisibility(View.VISIBLE);
				}				
			}
        }
        
        // Listeners are set on all five buttons whatever their visibility, and onClick decides
        // what each slot does from the photo count at click time.
        rootView.findViewById(R.id.btn_add_pic1).setOnClickListener(this);
        rootView.findViewById(R.id.btn_add_pic2).setOnClickListener(this);
        rootView.findViewById(R.id.btn_add_pic3).setOnClickListener(this);
        rootView.findViewById(R.id.btn_add_pic4).setOnClickListener(this);
        rootView.findViewById(R.id.btn_add_pic5).setOnClickListener(this);
        
		return rootView;
	}

	@Override
	public void onClick(HomeFragmentActivity homeFragmentActivity)
	{
		
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
    	case R.id.btn_add_pic1:
		// Slot 1: with no photos it starts the picker, with exactly one it opens UserPicActivity
		// for the user's uid, and with more it opens the viewer at index 0.
		if (null == UserSession.currentUser.photos || UserSession.currentUser.photos.size() <= 0)
		{
			pickPhoto();
		}
		else
		{
			if(1 == UserSession.currentUser.photos.size())
			{
				UserPicActivity.launch(activity, UserSession.currentUser.uid);
			}
			else
			{
				UserPhotoActivity.start(this.activity, UserSession.currentUser.photos, 0);
			}
		}
		break;
		
    	case R.id.btn_add_pic2:
		// Slots 2 and 3 follow the slot 1 rule shifted by one. With n photos, slot k starts the
		// picker when n < k, opens UserPicActivity when n equals k, and otherwise opens the viewer
		// at index k - 1. For example, slot 2 with three photos opens the viewer at index 1.
		if (null == UserSession.currentUser.photos || 1 >= UserSession.currentUser.photos.size())
		{
			pickPhoto();
		}
		else
		{
			if(2 == UserSession.currentUser.photos.size())
			{
				UserPicActivity.launch(activity, UserSession.currentUser.uid);
			}
			else
			{
				UserPhotoActivity.start(this.activity, UserSession.currentUser.photos, 1);
			}
		}
		break;
		
    	case R.id.btn_add_pic3:
    		if (null == UserSession.currentUser.photos || 2 >= UserSession.currentUser.photos.size())
    		{
    			pickPhoto();
    		}
    		else
    		{
    			if(3 == UserSession.currentUser.photos.size())
    			{
    				UserPicActivity.launch(activity, UserSession.currentUser.uid);
    			}
    			else
    			{
    				UserPhotoActivity.start(this.activity, UserSession.currentUser.photos, 2);
    			}
    		}
    		break;
		case R.id.btn_add_pic4:
			// Slot 4 never opens the viewer: fewer than four photos start the picker, and four or
			// more open UserPicActivity.
			if (null == UserSession.currentUser.photos || 3 >= UserSession.currentUser.photos.size())
			{
				pickPhoto();
			}
			else
			{
				UserPicActivity.launch(activity, UserSession.currentUser.uid);
			}
			break;
		case R.id.btn_add_pic5:
			// Slot 5 always starts the picker, whatever the photo count.
			pickPhoto();
			break;
		}
	}

	private void pickPhoto()
	{
		// The result comes back through onActivityResult, so the host activity must forward its
		// results to this object.
		EditUserPhotoUtils.getInstance().choosePhoto(activity, PhotoUploadType.PHOTO);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A new callback bound to this section is built for each result, and the PHOTO type
		// matches the one pickPhoto uses.
		EditUserPhotoUtils.getInstance().handleActivityResult(requestCode, resultCode, data, PhotoUploadType.PHOTO, new PhotoSectionUploadCallback(this));
	}

	@Override
	public void onClick(MainActivity mainActivity)
	{
		
	}

	@Override
	public void onClick(BaseFragmentActivity baseFragmentActivity)
	{
		
	}
}
