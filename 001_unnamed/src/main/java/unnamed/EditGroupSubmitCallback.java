package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GroupInfo;

public final class EditGroupSubmitCallback
	implements HttpResultCallback
{
	final EditGroupActivity activity;

	public EditGroupSubmitCallback(EditGroupActivity paramEditGroupActivity)
	{
		this.activity = paramEditGroupActivity;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.activity.isFinish;
	}

	@Override
	public final boolean isSuccess(BaseResultJson paramBaseResultJson)
	{
		return paramBaseResultJson.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson paramBaseResultJson, boolean paramBoolean, Object paramObject)
	{
		// No dialog is built once the activity is finishing.
		if (!this.activity.isFinish)
		{
			EditGroupActivity.getLoadingDialog(this.activity).dismiss();
			BaseDialog localBaseDialog = new BaseDialog(this.activity.context);
			localBaseDialog.setTitle(R.string.dialog_title_notice);
			// Branches on the success flag passed in, not on the response code itself.
			if (paramBoolean)
			{
				GroupInfo localGroupInfo = JSON.parseObject(paramBaseResultJson.body, GroupInfo.class);
				// No rejected members: a fixed success message is shown. Confirming finishes the
				// activity.
				if ((localGroupInfo.bad_members == null) || (localGroupInfo.bad_members.length == 0))
				{
					localBaseDialog.setMessageRes(R.string.edit_group_success);
					localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupFinishListener(this, localBaseDialog));
					localBaseDialog.setNegativeButton("", null);
					localBaseDialog.show();
					return;
				}
				// Rejected usernames are joined into the same message format the create screen
				// uses. Confirming still finishes.
				if (localGroupInfo.bad_members.length > 0)
				{
					String str = UserSession.joinUsernames(localGroupInfo.bad_members);
					localBaseDialog.setMessage(String.format(this.activity.getString(R.string.group_members_rejected_format), new Object[] { str }));
					localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupFinishListener(this, localBaseDialog));
					localBaseDialog.setNegativeButton("", null);
					localBaseDialog.show();
					return;
				}
				localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupFinishListener(this, localBaseDialog));
				localBaseDialog.setNegativeButton("", null);
				localBaseDialog.show();
				return;
			}
			// On failure, a non-empty server message is appended on its own line after the fixed
			// text. The button only dismisses, so the edit screen stays open.
			String str = KtvHelper.isEmptyString(paramBaseResultJson.message) ? this.activity.context.getString(R.string.edit_group_failed) : this.activity.context.getString(R.string.edit_group_failed) + "\n" + paramBaseResultJson.message;
			localBaseDialog.setMessage(str);
			localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new EditGroupDismissListener(this, localBaseDialog));
			localBaseDialog.show();
		}
	}
}
