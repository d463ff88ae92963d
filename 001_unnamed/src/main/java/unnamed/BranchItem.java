/*
 * Fills one row of a KTV list from ktvInfo: the first getView call for a row inflates the layout
 * and keeps its five child views in a BranchHolder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.NearbyKtvInfo;

/**
 * One KTV row of the branch and nearby lists: picture, name, distance, address and phone.
 */
public final class BranchItem extends BaseListAdapter {
    public NearbyKtvInfo ktvInfo;

    public BranchItem(Context context) {
        super(context);
    }

    @Override
    public final View getView(View convertView, int position) {
        BranchHolder holder;
        // A recycled convertView already carries its holder in the tag, so findViewById runs only
        // when a new row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ktv_branch_item, null);
            holder = new BranchHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.branch_item_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.branch_item_name);
            holder.rangeView = (TextView) convertView.findViewById(R.id.branch_item_range);
            holder.addressView = (TextView) convertView.findViewById(R.id.branch_item_address);
            holder.phoneView = (TextView) convertView.findViewById(R.id.branch_item_phone);
            convertView.setTag(holder);
        } else {
            holder = (BranchHolder) convertView.getTag();
        }
        // ktvInfo must be set before getView runs; every field is rewritten on each call, so a
        // reused view shows this item rather than the one it held before.
        holder.nameView.setText(ktvInfo.name);
        holder.rangeView.setText(ktvInfo.range);
        holder.addressView.setText(ktvInfo.address);
        holder.phoneView.setText(ktvInfo.phone);
        ImageLoaderHelper.getInstance().displayImage(ktvInfo.url, holder.imageView,
                R.drawable.default_ktv_avatar);
        return convertView;
    }

    private static final class BranchHolder {
        ImageView imageView;
        TextView nameView;
        TextView rangeView;
        TextView addressView;
        TextView phoneView;
    }
}
