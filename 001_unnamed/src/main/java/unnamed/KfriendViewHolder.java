/*
 * Holds the child views of one friend-list row. createHolder fills it once, and bindView and the
 * follow click listener read it.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.views.CircleImageView;

final class KfriendViewHolder
{
    CircleImageView avatarView;
    TextView        nameView;
    ImageView       genderView;
    TextView        birthdayView;
    TextView        ageView;
    Button          followButton;
}
