package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.iflytek.ui.base.BaseFragmentActivity;

/**
 * Notice shown from the song page's help button while no room is ready: the user has to enter a
 * room first.
 */
public final class NoticeDialog extends AlertDialog {

	public NoticeDialog(BaseFragmentActivity activity) {
		super(activity);
		setTitle(activity.getString(R.string.dialog_title_notice));
		setMessage(activity.getString(R.string.bind_room_first_tip));
		setCanceledOnTouchOutside(true);
		setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok),
				(DialogInterface.OnClickListener) null);
	}
}
