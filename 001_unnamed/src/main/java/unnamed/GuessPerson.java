/*
 * Describes one participant cell of the number guess for a ListItemAdapter. createView inflates
 * guess_person_item. createHolder finds the avatar, name and score views once into a PersonHolder.
 * bindView writes the public fields into them. The constructor takes nothing, so the fields must
 * be set directly before the cell is bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One participant of the number guess in the participant grid: avatar, name and guess score.
 */
public final class GuessPerson extends BaseListItem<GuessPerson.PersonHolder> {
    public String UID;
    public String avatar;
    /**
     * Kept as a double but shown cut toward zero by the int cast in bindView; for example, 7.9
     * shows as 7 and -2.5 as -2.
     */
    public double guessScores;
    public String userName;

    /**
     * Calls the base class's no-argument constructor, so unlike GameListItem no adapter or context
     * is handed in.
     */
    public GuessPerson() {
        super();
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // The layout is inflated with a null parent, so layout parameters on the layout's root are
        // not applied from a parent.
        return LayoutInflater.from(context).inflate(R.layout.guess_person_item, null);
    }

    @Override
    public final PersonHolder createHolder(View view) {
        PersonHolder holder = new PersonHolder();
        holder.avatarView = (ImageView) view.findViewById(R.id.guess_person_avatar);
        holder.nameView = (TextView) view.findViewById(R.id.guess_person_name);
        holder.scoreView = (TextView) view.findViewById(R.id.guess_person_score);
        return holder;
    }

    @Override
    public final void bindView(View view, PersonHolder holder, int position, ViewGroup parent) {
        holder.nameView.setText(userName);
        // Scores are whole numbers in practice; the fraction is dropped for display.
        holder.scoreView.setText(String.valueOf((int) guessScores));
        ImageLoaderHelper.getInstance().displayImage(avatar, holder.avatarView,
                R.drawable.default_avatar_icon);
    }

    static final class PersonHolder {
        ImageView avatarView;
        TextView nameView;
        TextView scoreView;
    }
}
