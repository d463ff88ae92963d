package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.PhotoInfo;

/**
 * Grid item showing one photo. It is built on the application context, not an activity.
 */
public final class UserPicGridItem extends BaseListItem
{
    public PhotoInfo photoInfo;
    
    @Override
    public final Object createHolder(final View view) {
        final UserPicGridViewHolder photoViewHolder2 = new UserPicGridViewHolder(this);
        photoViewHolder2.image = (ImageView)view.findViewById(R.id.image);
        // The cast requires the image to sit directly inside a RelativeLayout in middle_grid_item.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)photoViewHolder2.image.getLayoutParams();
        // Square tile with both sides at 0.225 of the screen width. It is set once per holder, so
        // reused views keep the size.
        layoutParams.width = KtvHelper.percentOfScreenWidth(0.225);
        layoutParams.height = KtvHelper.percentOfScreenWidth(0.225);
        photoViewHolder2.image.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        return photoViewHolder2;
    }
    
    @Override
    public final void bindView(final View view, final Object o, final int n, final ViewGroup viewGroup) {
        final UserPicGridViewHolder photoViewHolder2 = (UserPicGridViewHolder)o;
        // The image is requested again on every bind.
        ImageLoaderHelper.getInstance().displayImage(this.photoInfo.pic, photoViewHolder2.image, R.drawable.default_cover);
    }
    
    public UserPicGridItem(final PhotoInfo photoInfo) {
        super(KtvApplication.getInstance());
        this.photoInfo = photoInfo;
    }
    
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.middle_grid_item, (ViewGroup)null);
    }
}
