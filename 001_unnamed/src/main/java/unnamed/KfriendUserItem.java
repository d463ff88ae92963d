/*
 * List row for one user in a friend list. createView inflates the row, createHolder caches its
 * child views, and bindView fills them from person and wires up the follow button. A follow tap
 * goes through KfriendFollowClickListener to showUnfollowDialog or toggleFollow. toggleFollow
 * shows this item's loading dialog and sends a signed follow request. KfriendFollowCallback later
 * dismisses that dialog, and on a type change it updates person.type and refreshes the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.CircleImageView;

import java.util.Date;

public class KfriendUserItem extends BaseListItem<Object>
{
    public KtvPersosnInfo person;
    /**
     * Each item has its own loading dialog, created in the constructor with the common loading
     * message.
     */
    final LoadingDialog   loadingDialog;
    /**
     * When true, bindView hides the follow button for any user.
     */
    private boolean       hideButton = false;

    /**
     * Set by bindView. KfriendFollowClickListener compares the clicked view with this holder's
     * followButton.
     */
    KfriendViewHolder     holder3    = null;

    static void showUnfollowDialog(KfriendUserItem item, IndexedClickListener listener)
    {
	// The confirm listener is passed first and the second listener is null.
	KtvHelper.showDialogFull(item.context,
		item.context.getString(R.string.unfollowtext),
		"", item.context.getString(R.string.sure_unfollow),
		item.context.getString(R.string.cancel_following_text),
		listener, null);
    }

    // Sends a follow request for the item's user, or an unfollow request when unfollow is set
    static void toggleFollow(KfriendUserItem item, boolean unfollow)
    {
	// The dialog is shown before sending, and each KfriendFollowCallback path dismisses it again.
	item.loadingDialog.show();
	FollowHelper helper = new FollowHelper();
	Context context = item.context;
	int uid = item.person.uid;
	KfriendFollowCallback callback = new KfriendFollowCallback(item);
	SignedRequest request = new SignedRequest("follow");
	// from is the session user and to is this row's user. op is NO for unfollow and YES for
	// follow. UserSession.currentUser must be non-null here.
	request.putInt("from", UserSession.currentUser.uid);
	request.putInt("to", uid);
	request.putString("op", unfollow ? "NO" : "YES");
	AppServerClient.send(request, new FollowResponseHandler(helper, callback, uid, context));
    }

    static void dismissLoading(KfriendUserItem item)
    {
	item.loadingDialog.dismiss();
    }

    @Override
    public final Object createHolder(View view)
    {
	KfriendViewHolder holder2 = new KfriendViewHolder();
	holder2.avatarView = (CircleImageView) view.findViewById(R.id.ktvitem_avatar);
	holder2.nameView = (TextView) view.findViewById(R.id.ktvitem_nickname);
	holder2.genderView = (ImageView) view.findViewById(R.id.ktvitem_age_sex_header_imageview);
	holder2.birthdayView = (TextView) view.findViewById(R.id.ktvitem_birthday);
	holder2.ageView = (TextView) view.findViewById(R.id.ktvitem_age);
	holder2.followButton = (Button) view.findViewById(R.id.ktvitem_follow_button);
	
	return holder2;
    }

    @Override
    public final void bindView(View view, Object tag, int position, ViewGroup parent)
    {
	KfriendViewHolder holder = (KfriendViewHolder) tag;
	// Recorded so the click listener can recognise this row's follow button.
	holder3 = holder;
	
	// A new listener on each bind replaces the one set when a recycled view was bound to another
	// item.
	holder.followButton.setOnClickListener(new KfriendFollowClickListener(this));

	holder.nameView.setText(person.username);

	// A sex of 0 shows the boy icon, and any other value shows the girl icon.
	if (person.sex == 0)
	{
	    holder.genderView.setImageResource(R.drawable.user_boy);
	}
	else
	{
	    holder.genderView.setImageResource(R.drawable.user_girl);
	}

	// birthday is treated as seconds and scaled by 1000 to milliseconds. A value of zero or less
	// shows the empty-birthday text and hides the age.
	if (person.birthday > 0)
	{
	    holder.birthdayView.setText("" + DateUtils.formatDate(new Date(person.birthday * 1000)));
	    holder.ageView.setText(DateUtils.getAge(DateUtils
		    .toDate(person.birthday * 1000)));
	    holder.ageView.setVisibility(View.VISIBLE);
	}
	else
	{
	    holder.birthdayView.setText(R.string.birthday_null);
	    holder.ageView.setVisibility(View.GONE);
	}

	ImageLoaderHelper.getInstance().displayImage(person.avatar,
		holder.avatarView, R.drawable.avatar_default_big);

	// The click listener checks the same BOTH and FOLLOW strings to choose between unfollow and
	// follow.
	if ("BOTH".equals(person.type))
	{
	    // 互相关注
	    holder.followButton.setText(R.string.isfollowed_eachother);
	    holder.followButton.setTextColor(context.getResources().getColor(
		    R.color.blue_728ad9));
	}
	else if ("FOLLOW".equals(person.type))
	{
	    // 已经关注
	    holder.followButton.setText(R.string.isfollowed);
	    holder.followButton.setTextColor(context.getResources().getColor(
		    R.color.gray_dddddd));
	}
	else
	{
	    holder.followButton.setText(R.string.kfriend_follow);
	    holder.followButton.setTextColor(context.getResources().getColor(
		    R.color.orange_f99100));
	}

	// The user's own row gets no follow button.
	if (person.uid == UserSession.currentUser.uid)
	{
	    holder.followButton.setVisibility(View.GONE);
	}
	else
	{
	    holder.followButton.setVisibility(View.VISIBLE);
	}

	// Checked last, so hideButton can only hide the button and never shows it.
	if (hideButton)
	{
	    holder.followButton.setVisibility(View.GONE);
	}

    }

    @Override
    public final View createView(Context context, ViewGroup parent)
    {
    	
	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	// Inflated without a parent; the parent argument is not used.
	return inflater.inflate(R.layout.kfriend_list_item, null);

    }

    /**
     * This constructor leaves hideButton false, so the button shows for users other than the
     * session user.
     */
    public KfriendUserItem(ListItemAdapter<KfriendUserItem> adapter, KtvPersosnInfo person,
	    Context context)
    {
	super(adapter, context);
	this.person = person;
	loadingDialog = new LoadingDialog(context);
	loadingDialog.setMessage(context.getString(R.string.common_tip_loading));
    }

    public KfriendUserItem(ListItemAdapter<KfriendUserItem> adapter, KtvPersosnInfo person,
	    Context context, boolean hideButton)
    {
	super(adapter, context);
	this.person = person;
	this.hideButton = hideButton;
	loadingDialog = new LoadingDialog(context);
	loadingDialog.setMessage(context.getString(R.string.common_tip_loading));
    }
    
    
    
}
