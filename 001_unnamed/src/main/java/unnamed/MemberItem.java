/*
 * Selectable contact row: the selection is kept on the item, and getView copies it, with the name
 * and avatar, into a row view on each bind. Row views are reused through a holder stored as the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.KtvPersosnInfo;

/**
 * One person that can be picked as a group member; the row shows avatar, name and a check mark
 * for the selection.
 */
public final class MemberItem extends BaseListAdapter {
    public KtvPersosnInfo person;
    /**
     * Relation of the person to the user: 0 both follow, 1 follower, 2 other.
     */
    public int type;
    private boolean selected = false;

    public MemberItem(Context context, int type) {
        super(context);
        this.type = type;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * Only the flag changes; the check mark follows when getView next binds this row.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final View getView(View convertView, int position) {
        MemberHolder holder;
        // A null convertView gets a fresh inflate; otherwise the tag set at inflate is reused, so
        // recycled views must come from this same layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.member_select_item, null);
            holder = new MemberHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.member_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.member_name);
            holder.checkView = (ImageView) convertView.findViewById(R.id.member_check);
            convertView.setTag(holder);
        } else {
            holder = (MemberHolder) convertView.getTag();
        }
        // person must be set before the row is bound.
        holder.nameView.setText(person.username);
        // Set on every bind, so a recycled row drops the previous item's check mark.
        holder.checkView.setSelected(selected);
        ImageLoaderHelper.getInstance().displayImage(person.avatar, holder.avatarView,
                R.drawable.avatar_default_big);
        return convertView;
    }

    private static final class MemberHolder {
        ImageView avatarView;
        TextView nameView;
        ImageView checkView;
    }
}
