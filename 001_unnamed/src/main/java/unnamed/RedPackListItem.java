package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.redpack.data.RedPackEntity;
import com.torbevo.kalaok.widget.CircleCornerImageView;

/**
 * List row for one red pack, which binds the logo, title and expiry time from the entity it holds.
 */
public final class RedPackListItem extends BaseListItem<Object>
{
	public RedPackEntity redPack;

	@Override
	public final View createView(Context paramContext, ViewGroup paramViewGroup)
	{
		// Inflated with a null parent, so no parent layout params are applied to the root.
		return LayoutInflater.from(paramContext).inflate(R.layout.item_mine_redpack, null);
	}

	@Override
	public final Object createHolder(View paramView)
	{
		RedPackItemViewHolder localRedPackItemViewHolder = new RedPackItemViewHolder();
		// The views are looked up once when the holder is created, and bindView reuses them.
		localRedPackItemViewHolder.logo = ((CircleCornerImageView)paramView.findViewById(R.id.red_pack_ktv_logo));
		localRedPackItemViewHolder.title = ((TextView)paramView.findViewById(R.id.title));
		localRedPackItemViewHolder.deadline = ((TextView)paramView.findViewById(R.id.red_pack_deadline));
		return localRedPackItemViewHolder;
	}

	@Override
	public final void bindView(View paramView, Object paramObject, int paramInt, ViewGroup paramViewGroup)
	{
		// The holder is the one createHolder returned for this view.
		RedPackItemViewHolder localRedPackItemViewHolder = (RedPackItemViewHolder)paramObject;
		ImageLoaderHelper.getInstance().displayImage(this.redPack.ktvLogo, localRedPackItemViewHolder.logo, R.drawable.ic_red);
		localRedPackItemViewHolder.title.setText(this.redPack.title);
		// The deadline is shown as received, after the "过期时间： " label, with no formatting.
		localRedPackItemViewHolder.deadline.setText("过期时间： " + this.redPack.deadline);
	}

	/**
	 * The entity is kept and read again on every bindView call.
	 */
	public RedPackListItem(RedPackEntity paramRedPackEntity)
	{
		this.redPack = paramRedPackEntity;
	}
}
