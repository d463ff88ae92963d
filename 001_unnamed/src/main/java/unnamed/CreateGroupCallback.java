/*
 * Handles the server reply to a create-group request and reports it in a notice dialog. onResult
 * drops the reply if the activity has finished, otherwise it dismisses the activity's loading
 * dialog and shows the outcome. A reply with code 100 marks the group created; the user's OK then
 * closes the activity through CreateGroupFinishListener. Any other code leaves the activity open
 * behind a dialog that CreateGroupDismissListener only dismisses. isCancelled and isSuccess give
 * the HTTP layer the same finish flag and the same code-100 test.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GroupInfo;

public final class CreateGroupCallback
	implements HttpResultCallback
{
	final CreateGroupActivity activity;

	public CreateGroupCallback(CreateGroupActivity createGroupActivity)
	{
		this.activity = createGroupActivity;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.activity.isFinish;
	}

	@Override
	public final boolean isSuccess(BaseResultJson json)
	{
		return json.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson json, boolean success, Object userData)
	{
		// Checked again here so that no dialog is built on a finished activity.
		if (!this.activity.isFinish)
		{
			CreateGroupActivity.getLoadingDialog(this.activity).dismiss();
			BaseDialog resultDialog = new BaseDialog(CreateGroupActivity.getActivityContext(this.activity));
			resultDialog.setTitle(R.string.dialog_title_notice);
			// Branches on the reply code itself, not on the success flag passed in.
			if (json.code == 100)
			{
				CreateGroupActivity.setGroupCreated(this.activity, true);
				GroupInfo groupInfo = JSON.parseObject(json.body, GroupInfo.class);
				// A missing or empty bad_members array means no invited member was rejected, so
				// the message names the group as typed in the name field.
				if ((groupInfo.bad_members == null) || (groupInfo.bad_members.length == 0))
				{
					resultDialog.setMessage(String.format(this.activity.getString(R.string.create_group_success_format), new Object[] { CreateGroupActivity.getNameEdit(this.activity).getText().toString() }));
					resultDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupFinishListener(this, resultDialog));
					resultDialog.setNegativeButton("", null);
					resultDialog.show();
					return;
				}
				if (groupInfo.bad_members.length > 0)
				{
					// Otherwise the rejected usernames are joined into one string for the
					// rejection message.
					String rejectedNames = UserSession.joinUsernames(groupInfo.bad_members);
					resultDialog.setMessage(String.format(this.activity.getString(R.string.group_members_rejected_format), new Object[] { rejectedNames }));
					resultDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupFinishListener(this, resultDialog));
					resultDialog.setNegativeButton("", null);
					resultDialog.show();
					return;
				}
				resultDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupFinishListener(this, resultDialog));
				resultDialog.setNegativeButton("", null);
				resultDialog.show();
				return;
			}
			// The failure text always names the group. A non-empty server message is added on its
			// own line after the formatted text.
			String failureText = KtvHelper.isEmptyString(json.message) ? String.format(this.activity.getString(R.string.create_group_failed_format), new Object[] { CreateGroupActivity.getNameEdit(this.activity).getText().toString() }) : String.format(this.activity.getString(R.string.create_group_failed_format), new Object[] { CreateGroupActivity.getNameEdit(this.activity).getText().toString() }) + "\n" + json.message;
			resultDialog.setMessage(failureText);
			resultDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupDismissListener(this, resultDialog));
			resultDialog.show();
		}
	}
}
