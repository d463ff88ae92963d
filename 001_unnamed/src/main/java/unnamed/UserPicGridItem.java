/*
 * One square thumbnail cell in a photo grid. createView inflates the cell, and createHolder finds
 * its image and sizes it. bindView loads photoInfo.pic into that image, with a default cover as
 * the placeholder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.PhotoInfo;

public final class UserPicGridItem extends BaseListItem
{
    public PhotoInfo photoInfo;
    
    @Override
    public final Object createHolder(final View view) {
        final UserPicGridViewHolder holder = new UserPicGridViewHolder(this);
        holder.image = (ImageView)view.findViewById(R.id.image);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
        // Width and height are both 22.5% of the screen width, which keeps each cell square; on a
        // 1080 px wide screen that is about 243 px.
        layoutParams.width = KtvHelper.percentOfScreenWidth(0.225);
        layoutParams.height = KtvHelper.percentOfScreenWidth(0.225);
        holder.image.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        return holder;
    }
    
    @Override
    public final void bindView(final View view, final Object o, final int n, final ViewGroup viewGroup) {
        final UserPicGridViewHolder holder = (UserPicGridViewHolder)o;
        ImageLoaderHelper.getInstance().displayImage(this.photoInfo.pic, holder.image, R.drawable.default_cover);
    }
    
    public UserPicGridItem(final PhotoInfo photoInfo) {
        // The application context is passed to the base item, so building a cell needs no
        // activity.
        super(KtvApplication.getInstance());
        this.photoInfo = photoInfo;
    }
    
    @Override
    public final View createView(final Context context, final ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.middle_grid_item, (ViewGroup)null);
    }
}
