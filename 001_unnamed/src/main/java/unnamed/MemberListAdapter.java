/*
 * Renders one member with an avatar, a name, a gender icon, an age, a signature and a position
 * label. The person field must be set before getView runs. The MessageAdapter passed in supplies
 * the total count shown in the label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.CircleImageView;

public final class MemberListAdapter extends BaseListAdapter {
    private MessageAdapter listInfo;
    /**
     * Assigned by the caller after construction; getView dereferences it, so it has to be non-null
     * by then.
     */
    public KtvPersosnInfo person;
    private MemberViewHolder holder;

    public MemberListAdapter(Context context, MessageAdapter messageAdapter) {
        super(context);
        listInfo = messageAdapter;
    }

    @Override
    public final View getView(View rowView, int position) {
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
        // Sex 0 leaves the gender icon unselected and any other value selects it.
        if (person.sex == 0) {
            holder.genderView.setSelected(false);
        } else {
            holder.genderView.setSelected(true);
        }
        // A birthday of 0 is taken as unset and shows a fixed string; otherwise the stored value
        // is multiplied by 1000 before formatting.
        if (person.birthday != 0L) {
            holder.birthdayView.setText(DateUtils.formatBirthday(person.birthday * 1000L));
        } else {
            holder.birthdayView.setText(R.string.birthday_not_set);
        }
        // When hasLength is false for the signature, a default string is shown.
        holder.signView.setText(KtvHelper.hasLength(person.sign) ? person.sign : context.getString(R.string.default_signature));
        // The label uses 1-based positions: position 4 in a list of 10 gives the numbers 5 and 10
        // in the format.
        String txt = String.format(context.getString(R.string.member_index_format), Integer.valueOf(position + 1), Integer.valueOf(listInfo.getCount()));
        // The span runs from character 4 to 4 plus the digit count of the index, so index 12
        // covers characters 4 to 6; it lands on the number only if the format places the number at
        // offset 4.
        holder.indexView.setText(DateUtils.applySpan(txt, 4, String.valueOf(position + 1).length() + 4, -1));
        ImageLoaderHelper.getInstance().displayImage(person.avatar, holder.avatarView, R.drawable.person_def_icon);
        return rowView;
    }
}
