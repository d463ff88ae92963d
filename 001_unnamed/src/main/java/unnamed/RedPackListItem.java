/*
 * Represents one row of the red pack list. createView inflates item_mine_redpack, createHolder
 * looks up its logo, title and deadline views once, and bindView fills them from the wrapped
 * RedPackEntity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.redpack.data.RedPackEntity;
import com.torbevo.kalaok.widget.CircleCornerImageView;

public final class RedPackListItem extends BaseListItem<Object>
{
	public RedPackEntity redPack;

	@Override
	public final View createView(Context viewContext, ViewGroup container)
	{
		// The layout is inflated with a null parent, so the container argument goes unused and
		// this call does not attach the row.
		return LayoutInflater.from(viewContext).inflate(R.layout.item_mine_redpack, null);
	}

	@Override
	public final Object createHolder(View itemView)
	{
		RedPackItemViewHolder itemHolder = new RedPackItemViewHolder();
		itemHolder.logo = ((CircleCornerImageView)itemView.findViewById(R.id.red_pack_ktv_logo));
		itemHolder.title = ((TextView)itemView.findViewById(R.id.title));
		itemHolder.deadline = ((TextView)itemView.findViewById(R.id.red_pack_deadline));
		return itemHolder;
	}

	@Override
	public final void bindView(View itemView, Object viewHolder, int position, ViewGroup container)
	{
		RedPackItemViewHolder itemHolder = (RedPackItemViewHolder)viewHolder;
		// The ktvLogo image is loaded into the logo view through ImageLoaderHelper, with
		// R.drawable.ic_red passed along.
		ImageLoaderHelper.getInstance().displayImage(this.redPack.ktvLogo, itemHolder.logo, R.drawable.ic_red);
		itemHolder.title.setText(this.redPack.title);
		// The deadline string is shown as it is, after a fixed label.
		itemHolder.deadline.setText("过期时间： " + this.redPack.deadline);
	}

	public RedPackListItem(RedPackEntity redPackEntity)
	{
		this.redPack = redPackEntity;
	}
}
