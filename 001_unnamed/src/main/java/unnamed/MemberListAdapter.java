package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.CircleImageView;

/**
 * Row for one member. It shows the member's 1-based position against the total count from the
 * MessageAdapter.
 */
public final class MemberListAdapter extends BaseListAdapter {
    private MessageAdapter listInfo;
    public KtvPersosnInfo person;
    private MemberViewHolder holder;

    public MemberListAdapter(Context context, MessageAdapter messageAdapter) {
        super(context);
        listInfo = messageAdapter;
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
        if (person.sex == 0) {
            holder.genderView.setSelected(false);
        } else {
            holder.genderView.setSelected(true);
        }
        if (person.birthday != 0L) {
            // birthday is in seconds. Times 1000 gives milliseconds, e.g. 946684800 becomes
            // 946684800000. A value of 0 means unset and shows a fixed text.
            holder.birthdayView.setText(DateUtils.formatBirthday(person.birthday * 1000L));
        } else {
            holder.birthdayView.setText(2131100220);
        }
        // A null or empty sign falls back to a default string.
        holder.signView.setText(KtvHelper.hasLength(person.sign) ? person.sign : context.getString(2131099705));
        String txt = String.format(context.getString(2131099673), Integer.valueOf(position + 1), Integer.valueOf(listInfo.getCount()));
        // The span starts at index 4 of the formatted text and covers the position digits. For
        // position 9 the number is "10", so it covers index 4 to 6.
        holder.indexView.setText(DateUtils.applySpan(txt, 4, String.valueOf(position + 1).length() + 4, -1));
        ImageLoaderHelper.getInstance().displayImage(person.avatar, holder.avatarView, 2130838373);
        return rowView;
    }
}
