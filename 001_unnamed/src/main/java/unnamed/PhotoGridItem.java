/*
 * Fills one room row of a photo grid and routes its clicks. bindView loads as many of the room's
 * first six photos as exist into fixed slots and puts the placeholder picture in each slot left
 * over, then points all six slots and the divider at this item's onClick. Photo 0 goes to
 * decoration5 with the horizontal placeholder; photos 1 to 4 go to decoration1 to decoration4 and
 * photo 5 to decoration6, all with the vertical placeholder.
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
 * 包厢图片宫格项，未取到的图片位显示默认图
 */
public final class PhotoGridItem extends RoomPhotoStyleItem {

	/**
	 * Photo 0's view (decoration5), photos 1..4 (decoration1..4) and photo 5's (decoration6) open
	 * the viewer at that photo index. The divider starts
	 * booking, but only after login.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_decoration1:
			// 查看图片
			this.openPhotoViewer(1);
			break;
		case R.id.image_decoration2:
			// 查看图片
			this.openPhotoViewer(2);
			break;
		case R.id.image_decoration3:
			// 查看图片
			this.openPhotoViewer(3);
			break;
		case R.id.image_decoration4:
			// 查看图片
			this.openPhotoViewer(4);
			break;
		case R.id.image_decoration5:
			// 查看图片
			this.openPhotoViewer(0);
			break;
		case R.id.image_decoration6:
			// 查看图片
			this.openPhotoViewer(5);
			break;	
		// While logged out, a tap opens only the login screen; the segment screen for this room
		// opens only when FaceUtils reports a login.
		case R.id.divider:
			// 点击预约按钮
			if (!FaceUtils.isLoggedIn())
				//没有登录,先去登录
				XMLoginActivity.start((Context) this.activity);
			else 
			{
				RoomSegActivity.start(this.activity, this.roomBean);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void bindView(View view, Object tag, int position, ViewGroup parent) {
		
		// The tag must be the RoomItemViewHolder this item created. Any other type throws
		// ClassCastException.
		RoomItemViewHolder vh = (RoomItemViewHolder)tag;
		
		// The photo count picks the branch: for n photos up to 5, photos 0 to n-1 load and the
		// remaining slots get the placeholder. For example, 3 photos fill decoration5, decoration1
		// and decoration2, leaving decoration3, decoration4 and decoration6 on the placeholder.
		int slotCount = roomBean.getPhotos().size();
		
		switch (slotCount) {
		case 0: // 无图片,全部显示默认图
			fillSlot1(vh);
			fillSlot2(vh);
			fillSlot3(vh);
			fillSlot4(vh);
			// With no photos, decoration5 gets the vertical placeholder, whereas loadPhoto0 passes
			// the horizontal one as its fallback.
			vh.decoration5.setImageResource(R.drawable.moren_pic_vertical);
			fillSlot5(vh);
			break;
		case 1:// 显示图0 -》显示包厢名称
			loadPhoto0(vh);
			fillSlot1(vh);
			fillSlot2(vh);
			fillSlot3(vh);
			fillSlot4(vh);
			fillSlot5(vh);
			break;

		case 2:// 显示图0/图1 -》显示包厢名称
			loadPhoto0(vh);
			loadPhoto1(vh);
			fillSlot2(vh);
			fillSlot3(vh);
			fillSlot4(vh);
			fillSlot5(vh);
			break;
		case 3:// 显示图0/图1/图2 -》显示包厢名称
			loadPhoto0(vh);
			loadPhoto1(vh);
			loadPhoto2(vh);
			fillSlot3(vh);
			fillSlot4(vh);
			fillSlot5(vh);
			break;
		case 4:// 显示图0/图1/图2/图3 -》显示包厢名称
			loadPhoto0(vh);
			loadPhoto1(vh);
			loadPhoto2(vh);
			loadPhoto3(vh);
			fillSlot4(vh);
			fillSlot5(vh);

			break;
		case 5:// 显示图0/图1/图2/图3/图4 -》显示包厢名称
			loadPhoto0(vh);
			loadPhoto1(vh);
			loadPhoto2(vh);
			loadPhoto3(vh);
			loadPhoto4(vh);
			fillSlot5(vh);

			break;
		// Six or more photos take this branch: every slot loads, photo 5 goes straight into
		// decoration6, and photos after index 5 are never shown.
		default: // 显示图0/图1/图2/图3/图4/图5 -》显示包厢名称
			loadPhoto1(vh);
			loadPhoto2(vh);
			loadPhoto3(vh);
			loadPhoto4(vh);
			loadPhoto0(vh);
			this.loadImage(roomBean.getPhotos().get(5), vh.decoration6, R.drawable.moren_pic_vertical);
			break;
		}
		
		//下一行字
		vh.seatLabel.setText(this.roomBean.getRoomName());
		
		//统一设置监听
		vh.decoration1.setOnClickListener(this);
		vh.decoration2.setOnClickListener(this);
		vh.decoration3.setOnClickListener(this);
		vh.decoration4.setOnClickListener(this);
		vh.decoration5.setOnClickListener(this);
		vh.decoration6.setOnClickListener(this);
		vh.divider.setOnClickListener(this);
		
		vh.root.setVisibility(View.GONE);
		vh.emptyView.setVisibility(View.VISIBLE);
	}

	public PhotoGridItem(BaseFragmentActivity activity, RoomForOrderBean roomBean) {
		super(activity, roomBean);
	}
	
	/**
	 * fillSlot1 to fillSlot4 put the vertical placeholder on decoration1 to decoration4, but
	 * fillSlot5 targets decoration6, not decoration5.
	 */
	private void fillSlot1(RoomItemViewHolder vh)
	{
		vh.decoration1.setImageResource(R.drawable.moren_pic_vertical);
	}
	
	private void fillSlot2(RoomItemViewHolder vh)
	{
		vh.decoration2.setImageResource(R.drawable.moren_pic_vertical);
	}
	
	private void fillSlot3(RoomItemViewHolder vh)
	{
		vh.decoration3.setImageResource(R.drawable.moren_pic_vertical);
	}
	
	private void fillSlot4(RoomItemViewHolder vh)
	{
		vh.decoration4.setImageResource(R.drawable.moren_pic_vertical);
	}
	
	private void fillSlot5(RoomItemViewHolder vh)
	{
		vh.decoration6.setImageResource(R.drawable.moren_pic_vertical);
	}
	
	/**
	 * Each loadPhotoN reads getPhotos().get(N), so it needs more than N photos; every switch
	 * branch calls it only for indexes below the count.
	 */
	private void loadPhoto1(RoomItemViewHolder vh)
	{
		this.loadImage(roomBean.getPhotos().get(1), vh.decoration1, R.drawable.moren_pic_vertical);
	}
	
	private void loadPhoto2(RoomItemViewHolder vh)
	{
		this.loadImage(roomBean.getPhotos().get(2), vh.decoration2, R.drawable.moren_pic_vertical);
		
	}
	
	private void loadPhoto3(RoomItemViewHolder vh)
	{
		this.loadImage(roomBean.getPhotos().get(3), vh.decoration3, R.drawable.moren_pic_vertical);
		
	}
	
	private void loadPhoto4(RoomItemViewHolder vh)
	{
		this.loadImage(roomBean.getPhotos().get(4), vh.decoration4, R.drawable.moren_pic_vertical);
		
	}
	
	/**
	 * Photo 0 is the only photo given the horizontal placeholder as its fallback, and it is shown
	 * in decoration5.
	 */
	private void loadPhoto0(RoomItemViewHolder vh)
	{
		this.loadImage(roomBean.getPhotos().get(0), vh.decoration5, R.drawable.moren_pic_horizontal);
		
	}
}
