/*
 * Base for list rows that show a room's photos. It inflates the shared row layout, caches the
 * row's views in a holder, opens the full photo viewer at a tapped position, and loads URLs into
 * image views. Subclasses reach the host activity and the room bean through the public fields set
 * in the constructor.
 */
package com.iflytek.xmmusic.ktv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.R;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;
import com.torbevo.kalaok.entitys.PhotoInfo;

import java.util.ArrayList;

import unnamed.BaseListItem;
import unnamed.ImageLoaderHelper;
import unnamed.RoomItemViewHolder;

@SuppressWarnings("rawtypes")
public abstract class RoomPhotoStyleItem extends BaseListItem implements View.OnClickListener {

	public BaseFragmentActivity activity;

	public RoomForOrderBean roomBean;

	public static enum EPhotoStyle {
		FIRST_STYLE, SEC_STYLE
	}

	public RoomPhotoStyleItem(BaseFragmentActivity activity, RoomForOrderBean roomBean) {
		this.activity = activity;
		this.roomBean = roomBean;
	}

	public final View createView(Context context, ViewGroup parentView) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Because the parent passed is null, the layout params declared on the XML root are not
		// applied against parentView.
		View view = inflater.inflate(R.layout.list_item_room_photo, null);
		return view;
	}

	public final Object createHolder(View view) {

		// Every view is looked up once here, so binding a recycled row needs no further
		// findViewById. The image slots are cast to PercentImageView, so the layout must declare
		// them with that class.
		RoomItemViewHolder holder = new RoomItemViewHolder();
		holder.root = view.findViewById(R.id.root);
		holder.photo1 = (PercentImageView) view.findViewById(R.id.image1);
		holder.photo2 = (PercentImageView) view.findViewById(R.id.image2);
		holder.photo3 = (PercentImageView) view.findViewById(R.id.image3);
		holder.photo4 = (PercentImageView) view.findViewById(R.id.image4);
		holder.roomName = (TextView) view.findViewById(R.id.room_name);
		holder.orderButton =  view.findViewById(R.id.order_btn);
		holder.emptyView = view.findViewById(R.id.empty_view);
		holder.decoration1 = (PercentImageView) view.findViewById(R.id.image_decoration1);
		holder.decoration2 = (PercentImageView) view.findViewById(R.id.image_decoration2);
		holder.decoration3 = (PercentImageView) view.findViewById(R.id.image_decoration3);
		holder.decoration4 = (PercentImageView) view.findViewById(R.id.image_decoration4);
		holder.decoration5 = (PercentImageView) view.findViewById(R.id.image_decoration5);
		holder.decoration6 = (PercentImageView) view.findViewById(R.id.image_decoration6);
		holder.seatLabel = (TextView) view.findViewById(R.id.seat_num_tv);
		holder.divider = view.findViewById(R.id.divider);
		return holder;
	}

	public final void openPhotoViewer(int index) {
		// Does nothing when the room has no photo list or the index is past its end; with 3
		// photos, index 3 is ignored.
		if (roomBean.getPhotos() != null && index < roomBean.getPhotos().size()) {
			ArrayList<PhotoInfo> photoList = new ArrayList<PhotoInfo>();
			if (roomBean.getPhotos() != null) {
				for (String url : roomBean.getPhotos()) {
					PhotoInfo info = new PhotoInfo();
					// Each URL fills both the large and the normal picture field, because the bean
					// carries only one URL per photo.
					info.bigPic = url;
					info.pic = url;
					photoList.add(info);
				}
			}
			UserPhotoActivity.start(activity, photoList, index);
		}
	}
	
	public static void loadImage(String photoUrl, ImageView imageView, int clickedId) {
		ImageLoaderHelper.getInstance().displayImage(null, imageView, clickedId);
		// The view is emptied between the null-URL call and the real one, so a bitmap from an
		// earlier binding does not stay on screen.
		imageView.setImageBitmap(null);
		ImageLoaderHelper.getInstance().displayImage(photoUrl, imageView, clickedId);
	}
}
