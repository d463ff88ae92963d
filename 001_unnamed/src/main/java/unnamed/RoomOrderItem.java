/*
 * One room in the order list, shown with up to four photos and an order button. bindView fills a
 * RoomItemViewHolder from roomBean and registers this item as the click listener, and onClick
 * routes taps by view id. A photo tap opens the viewer at that photo's index; the order button
 * opens segment booking when the user is logged in and the login screen otherwise. roomBean,
 * activity, loadImage and openPhotoViewer come from RoomPhotoStyleItem.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.ktv.RoomPhotoStyleItem;
import com.iflytek.xmmusic.ktv.RoomSegActivity;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;

/**
 * 房间的条目样式
 */
public final class RoomOrderItem extends RoomPhotoStyleItem {

    public RoomOrderItem(BaseFragmentActivity activity,
                         RoomForOrderBean room) {
        super(activity, room);
    }

    @Override
    public final void bindView(View view, Object holderObject, int position, ViewGroup parent) {
        // holderObject must be a RoomItemViewHolder, or the cast throws ClassCastException.
        RoomItemViewHolder holder = (RoomItemViewHolder) holderObject;
        int photoSize = roomBean.getPhotos().size();
        // The photo count decides how many slots load a URL: the first count slots load photos in
        // order and the rest get the vertical placeholder. For example, 2 photos load photo1 and
        // photo2 and set photo3 and photo4 to placeholders, while 4 or more load only the first
        // four.
        switch (photoSize) {
            case 0:
                // With no photos, photo1 shows the vertical placeholder, whereas loadPhoto1 falls
                // back to the horizontal one.
                holder.photo1.setImageResource(R.drawable.moren_pic_vertical);
                setPhoto2Placeholder(holder);
                setPhoto3Placeholder(holder);
                setPhoto4Placeholder(holder);
                break;
            case 1:
                loadPhoto1(holder);
                setPhoto2Placeholder(holder);
                setPhoto3Placeholder(holder);
                setPhoto4Placeholder(holder);
                break;
            case 2:
                loadPhoto1(holder);
                loadPhoto2(holder);
                setPhoto3Placeholder(holder);
                setPhoto4Placeholder(holder);
                break;
            case 3:
                loadPhoto1(holder);
                loadPhoto2(holder);
                loadPhoto3(holder);
                setPhoto4Placeholder(holder);
                break;
            default:
                loadPhoto1(holder);
                loadPhoto2(holder);
                loadPhoto3(holder);
                loadImage(roomBean.getPhotos().get(3), holder.photo4,
                        R.drawable.moren_pic_vertical);
                break;
        }
        holder.roomName.setText(roomBean.getRoomName());
        // onClick matches view ids, so these views must carry the ids image1 to image4 and
        // order_btn, or their taps hit the default branch and do nothing.
        holder.photo1.setOnClickListener(this);
        holder.photo2.setOnClickListener(this);
        holder.photo3.setOnClickListener(this);
        holder.photo4.setOnClickListener(this);
        holder.orderButton.setOnClickListener(this);
        // Switches the row from its empty state to the room content.
        holder.root.setVisibility(View.VISIBLE);
        holder.emptyView.setVisibility(View.GONE);
    }

    private void setPhoto2Placeholder(RoomItemViewHolder holder) {
        holder.photo2.setImageResource(R.drawable.moren_pic_vertical);
    }

    private void setPhoto3Placeholder(RoomItemViewHolder holder) {
        holder.photo3.setImageResource(R.drawable.moren_pic_vertical);
    }

    private void setPhoto4Placeholder(RoomItemViewHolder holder) {
        holder.photo4.setImageResource(R.drawable.moren_pic_vertical);
    }

    /**
     * photo1 falls back to the horizontal placeholder, and the other slots fall back to the
     * vertical one.
     */
    private void loadPhoto1(RoomItemViewHolder holder) {
        loadImage(roomBean.getPhotos().get(0), holder.photo1, R.drawable.moren_pic_horizontal);
    }

    private void loadPhoto2(RoomItemViewHolder holder) {
        loadImage(roomBean.getPhotos().get(1), holder.photo2, R.drawable.moren_pic_vertical);
    }

    private void loadPhoto3(RoomItemViewHolder holder) {
        loadImage(roomBean.getPhotos().get(2), holder.photo3, R.drawable.moren_pic_vertical);
    }

    @Override
    public final void onClick(View clickView) {
        switch (clickView.getId()) {
            // The index passed is the photo's position in roomBean's photo list; for example,
            // image3 opens index 2.
            case R.id.image1:
                openPhotoViewer(0);
                break;
            case R.id.image2:
                openPhotoViewer(1);
                break;
            case R.id.image3:
                openPhotoViewer(2);
                break;
            case R.id.image4:
                openPhotoViewer(3);
                break;
            case R.id.order_btn:
                // Booking requires a login; without one, only the login screen is started, and
                // booking is not resumed from here.
                if (FaceUtils.isLoggedIn()) {
                    RoomSegActivity.start(activity, roomBean);
                } else {
                    XMLoginActivity.start((Context) activity);
                }
                break;
            default:
                break;
        }
    }
}
