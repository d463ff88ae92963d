/*
 * Grid adapter for the user's avatar photos, built on the list that DragAdapter holds. getView
 * inflates a cell or reuses one, attaches a click listener for the current position, and then
 * picks an image source for the cell. swapItems reorders the list returned by ImgSwap.getMlist()
 * and then refreshes the grid.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torbevo.kalaok.adapter.DragMessage;
import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.entitys.ImgSwap;
import com.torbevo.kalaok.widget.CircleCornerImageView;
import com.torbevo.kalaok.widget.GragGridView;

import java.util.Collections;
import java.util.List;

public final class AvatarGridAdapter extends DragAdapter {
	private Drawable defaultBackground;
	Context context;
	GragGridView gridView;
	/**
	 * This is the same list reference that DragAdapter stores as items. AvatarClickListener reads
	 * its size to find the add tile.
	 */
	List<DragMessage> items2;
	public AvatarGridAdapter(Context context, GragGridView gridView,List<DragMessage> objects) {
		super(context, objects);
		this.context = context;
		this.gridView = gridView;
		this.items2 = objects;
	}

	@Override
	public final View getView(final int pos, View convertView, ViewGroup parent) {
		final AvatarViewHolder viewHolder;
		// Size and holder are set up only when a cell is first inflated. Recycled cells keep their
		// layout params and tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate
					(R.layout.user_avartars_item, null);
			viewHolder = new AvatarViewHolder(this, (byte) 0);
			viewHolder.image = (CircleCornerImageView) convertView
					.findViewById(R.id.avatar_image);
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.image
					.getLayoutParams();
			// Width and height both come from the same fraction of screen width, so each image is
			// square.
			lp.width = KtvHelper.percentOfScreenWidth(0.225);
			lp.height = KtvHelper.percentOfScreenWidth(0.225);
			viewHolder.image.setLayoutParams(lp);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AvatarViewHolder) convertView.getTag();
		}

		// Replaced on every bind because a recycled cell may now show a different position.
		viewHolder.image.setOnClickListener(new AvatarClickListener(this, pos));

		ImgPhotoBean bean = (ImgPhotoBean) getMessage(pos);
		// Source priority is the bundled resource id, then a live bitmap, then the remote pic URL,
		// and otherwise the default head drawable.
		if (bean.photo != 0) {
			viewHolder.image.setImageResource(bean.photo);
		} else {
				if (bean.bitmap != null) {
					// A recycled bitmap cannot be drawn, so it falls back to the URL or the
					// default as if no bitmap existed.
					if (!bean.bitmap.isRecycled()) {
						viewHolder.image.setImageBitmap(bean.bitmap);
					} else {
						if (KtvHelper.hasLength(bean.data.pic)) {
							ImageLoaderHelper.getInstance().displayImage(bean.data.pic, viewHolder.image, R.drawable.user_head_default);
						} else {
							viewHolder.image.setImageResource(R.drawable.user_head_default);	
						}
					}
				} else {
					if (KtvHelper.hasLength(bean.data.pic)) {
						ImageLoaderHelper.getInstance().displayImage(bean.data.pic, viewHolder.image, R.drawable.user_head_default);
					} else {
						viewHolder.image.setImageResource(R.drawable.user_head_default);	
					}
				}
		}
		// Keeps the first cell background it sees so that reused cells can get it back after being
		// blanked.
		if (defaultBackground == null) {
			defaultBackground = convertView.getBackground();
		}
		// Items with flag 1 get a transparent background, and all other items get the cached
		// default background.
		if (getMessage(pos).flag == 1) {
			convertView.setBackgroundColor(0);
		} else {
			convertView.setBackgroundDrawable(defaultBackground);
		}
		return convertView;
	}

	@Override
	public final void swapItems(int prev, int target) {
		// For example, swapItems(0, 2) on [a, b, c] gives [c, b, a].
		Collections.swap(ImgSwap.getMlist(), prev, target);
		notifyDataSetChanged();
	}
}
