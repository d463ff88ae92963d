/*
 * Draws one row of a group's member list from person. On the first call, getView inflates the
 * user-info row layout and keeps its child views in a MemberViewHolder stored as the row's tag.
 * When a row is reused, it takes that holder back from the tag. It then fills in the name, gender,
 * birthday, signature and avatar, and hides the layout's rank field.
 */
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
    /**
     * Kept as a field, but reassigned on every getView call, either to a new holder or to the
     * reused row's tag, so it always matches the row being filled.
     */
    private MemberViewHolder holder;

    public GroupMemberItem(Context context) {
        super(context);
    }

    @Override
    public final View getView(View rowView, int position) {
        // A null rowView means there is no recycled row, so the layout and its holder are built
        // here. Otherwise, the tag set by an earlier call is reused.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.entercomp_item_users_userinfo, null);
            holder = new MemberViewHolder();
            holder.avatarView = (CircleImageView) rowView.findViewById(R.id.faceiv);
            holder.nameView = (TextView) rowView.findViewById(R.id.nametv);
            holder.genderView = (ImageView) rowView.findViewById(R.id.sex_icon);
            holder.signView = (TextView) rowView.findViewById(R.id.signtv);
            holder.indexView = (TextView) rowView.findViewById(R.id.ranktv);
            holder.birthdayView = (TextView) rowView.findViewById(R.id.age);
            rowView.setTag(holder);
        } else {
            holder = (MemberViewHolder) rowView.getTag();
        }
        holder.nameView.setText(person.username);
        // sex 0 shows the gender icon unselected; any other value shows it selected.
        holder.genderView.setSelected(person.sex != 0);
        // A birthday of 0 means none is set. Any other value is scaled to milliseconds first; for
        // example, 86400 becomes 86,400,000.
        if (person.birthday != 0L) {
            // birthday is in seconds.
            holder.birthdayView.setText(DateUtils.formatBirthday(person.birthday * 1000L));
        } else {
            holder.birthdayView.setText(R.string.birthday_not_set);
        }
        // When person.sign fails KtvHelper.hasLength, the default signature string is shown
        // instead.
        holder.signView.setText(KtvHelper.hasLength(person.sign) ? person.sign
                : context.getString(R.string.default_signature));
        // Group members are not numbered.
        holder.indexView.setVisibility(View.GONE);
        // person_def_icon is passed as the default image for the avatar view.
        ImageLoaderHelper.getInstance().displayImage(person.avatar, holder.avatarView, R.drawable.person_def_icon);
        return rowView;
    }
}
