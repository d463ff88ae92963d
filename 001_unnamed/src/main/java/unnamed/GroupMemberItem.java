package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.CircleImageView;

/**
 * One member of a group: avatar, name, gender, birthday and signature.
 */
public final class GroupMemberItem extends BaseListAdapter {
    public KtvPersosnInfo person;
    private MemberViewHolder holder;

    public GroupMemberItem(Context context) {
        super(context);
    }

    @Override
    public final View getView(View rowView, int position) {
        if (rowView == null) {
            rowView = inflater.inflate(2130903165, null);
            holder = new MemberViewHolder();
            holder.avatarView = (CircleImageView) rowView.findViewById(2131230968);
            holder.nameView = (TextView) rowView.findViewById(2131231220);
            holder.genderView = (ImageView) rowView.findViewById(2131230891);
            holder.signView = (TextView) rowView.findViewById(2131231214);
            holder.indexView = (TextView) rowView.findViewById(2131231219);
            holder.birthdayView = (TextView) rowView.findViewById(2131231221);
            rowView.setTag(holder);
        } else {
            holder = (MemberViewHolder) rowView.getTag();
        }
        holder.nameView.setText(person.username);
        // sex 0 shows the gender icon unselected; any other value shows it selected.
        holder.genderView.setSelected(person.sex != 0);
        if (person.birthday != 0L) {
            // birthday is in seconds.
            holder.birthdayView.setText(DateUtils.formatBirthday(person.birthday * 1000L));
        } else {
            holder.birthdayView.setText(2131100220);
        }
        holder.signView.setText(KtvHelper.hasLength(person.sign) ? person.sign
                : context.getString(2131099705));
        // Group members are not numbered.
        holder.indexView.setVisibility(View.GONE);
        ImageLoaderHelper.getInstance().displayImage(person.avatar, holder.avatarView, 2130838373);
        return rowView;
    }
}
