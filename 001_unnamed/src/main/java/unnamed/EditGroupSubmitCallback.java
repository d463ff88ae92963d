/*
 * Reports the server reply to an edit-group request in a notice dialog. It branches on the success
 * flag passed in rather than on the reply code. On success, the user's OK closes the activity
 * through EditGroupFinishListener. On failure, the activity stays open behind a dialog that
 * EditGroupDismissListener only dismisses.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GroupInfo;

public final class EditGroupSubmitCallback
	implements HttpResultCallback
{
	final EditGroupActivity activity;

	public EditGroupSubmitCallback(EditGroupActivity editGroupActivity)
	{
		this.activity = editGroupActivity;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.activity.isFinish;
	}

	@Override
	public final boolean isSuccess(BaseResultJson resultJson)
	{
		return resultJson.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson resultJson, boolean succeeded, Object userData)
	{
		// Skips all UI work once the activity has finished, the same flag isCancelled reports.
		if (!this.activity.isFinish)
		{
			EditGroupActivity.getLoadingDialog(this.activity).dismiss();
			BaseDialog resultDialog = new BaseDialog(this.activity.context);
			resultDialog.setTitle(R.string.dialog_title_notice);
			if (succeeded)
			{
				GroupInfo groupInfo = JSON.parseObject(resultJson.body, GroupInfo.class);
				// With no rejected members, the plain success text is shown; otherwise
				// UserSession.joinUsernames joins the rejected usernames into the message.
				if ((groupInfo.bad_members == null) || (groupInfo.bad_members.length == 0))
				{
					resultDialog.setMessageRes(R.string.edit_group_success);
					resultDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupFinishListener(this, resultDialog));
					resultDialog.setNegativeButton("", null);
					resultDialog.show();
					return;
				}
				if (groupInfo.bad_members.length > 0)
				{
					String rejectedNames = UserSession.joinUsernames(groupInfo.bad_members);
					resultDialog.setMessage(String.format(this.activity.getString(R.string.group_members_rejected_format), new Object[] { rejectedNames }));
					resultDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupFinishListener(this, resultDialog));
					resultDialog.setNegativeButton("", null);
					resultDialog.show();
					return;
				}
				resultDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupFinishListener(this, resultDialog));
				resultDialog.setNegativeButton("", null);
				resultDialog.show();
				return;
			}
			// The failure text is the fixed edit-failed string. A non-empty server message is
			// added after a newline.
			String failureMessage = KtvHelper.isEmptyString(resultJson.message) ? this.activity.context.getString(R.string.edit_group_failed) : this.activity.context.getString(R.string.edit_group_failed) + "\n" + resultJson.message;
			resultDialog.setMessage(failureMessage);
			resultDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupDismissListener(this, resultDialog));
			resultDialog.show();
		}
	}
}
