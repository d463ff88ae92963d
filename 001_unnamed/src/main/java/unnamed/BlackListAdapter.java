/*
 * Renders one blacklisted user as a row with a name, an avatar and an unblock button. getView
 * reuses a recycled row through the BlackListViewHolder stored in its tag. The button's
 * UnblockClickListener reads item and listener from this adapter to build the unblock request.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.BlackListInfo;
import com.torbevo.kalaok.views.CircleImageView;

public final class BlackListAdapter extends BaseListAdapter {
    private Context context2;
    BlackListInfo item;
    ItemRemoveListener listener;

    public BlackListAdapter(Context context, BlackListInfo blackListInfoItem, ItemRemoveListener itemRemoveListener) {
        super(context);
        this.context2 = context;
        this.item = blackListInfoItem;
        this.listener = itemRemoveListener;
    }

    @Override
    public final View getView(View convertView, int position) {
        BlackListViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // holder is attached as the tag; later calls with that view read the holder back instead
        // of searching the view tree again.
        if (convertView == null) {
            convertView = ((LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.blacklist_item, null);
            viewHolder = new BlackListViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.blacklist_user_name);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.blacklist_user_photo);
            viewHolder.unblockButton = (Button) convertView.findViewById(R.id.blacklist_deal);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BlackListViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(item.username);
        // A new listener is set on every bind, so a recycled row's button acts on this adapter's
        // item rather than on the one it showed before.
        viewHolder.unblockButton.setOnClickListener(new UnblockClickListener(this));
        ImageLoaderHelper.getInstance().displayImage(item.avatar, viewHolder.avatarView, R.drawable.person_def_icon);
        return convertView;
    }
}
