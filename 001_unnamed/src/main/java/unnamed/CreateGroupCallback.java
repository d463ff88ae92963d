package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GroupInfo;

/**
 * Shows the create-group result dialog, unless the activity is finishing.
 */
public final class CreateGroupCallback
	implements HttpResultCallback
{
	final CreateGroupActivity activity;

	public CreateGroupCallback(CreateGroupActivity paramCreateGroupActivity)
	{
		this.activity = paramCreateGroupActivity;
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
		// No dialog is built once the activity is finishing, because its window may already be
		// gone.
		if (!this.activity.isFinish)
		{
			CreateGroupActivity.getLoadingDialog(this.activity).dismiss();
			BaseDialog localBaseDialog = new BaseDialog(CreateGroupActivity.getActivityContext(this.activity));
			localBaseDialog.setTitle(R.string.dialog_title_notice);
			if (paramBaseResultJson.code == 100)
			{
				// The created flag is set before the body is parsed, so it stays set even if
				// parsing throws.
				CreateGroupActivity.setGroupCreated(this.activity, true);
				GroupInfo localGroupInfo = JSON.parseObject(paramBaseResultJson.body, GroupInfo.class);
				// No rejected members: the message names the group as typed in the name field.
				// Confirming finishes the activity.
				if ((localGroupInfo.bad_members == null) || (localGroupInfo.bad_members.length == 0))
				{
					localBaseDialog.setMessage(String.format(this.activity.getString(R.string.create_group_success_format), new Object[] { CreateGroupActivity.getNameEdit(this.activity).getText().toString() }));
					localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupFinishListener(this, localBaseDialog));
					localBaseDialog.setNegativeButton("", null);
					localBaseDialog.show();
					return;
				}
				// Some members were rejected: their usernames are joined into the message. The
				// group still counts as created, and confirming also finishes.
				if (localGroupInfo.bad_members.length > 0)
				{
					String str = UserSession.joinUsernames(localGroupInfo.bad_members);
					localBaseDialog.setMessage(String.format(this.activity.getString(R.string.group_members_rejected_format), new Object[] { str }));
					localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupFinishListener(this, localBaseDialog));
					localBaseDialog.setNegativeButton("", null);
					localBaseDialog.show();
					return;
				}
				localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupFinishListener(this, localBaseDialog));
				localBaseDialog.setNegativeButton("", null);
				localBaseDialog.show();
				return;
			}
			// On failure, a non-empty server message is appended on its own line after the
			// formatted text. The button only dismisses, so the activity stays open.
			String str = KtvHelper.isEmptyString(paramBaseResultJson.message) ? String.format(this.activity.getString(R.string.create_group_failed_format), new Object[] { CreateGroupActivity.getNameEdit(this.activity).getText().toString() }) : String.format(this.activity.getString(R.string.create_group_failed_format), new Object[] { CreateGroupActivity.getNameEdit(this.activity).getText().toString() }) + "\n" + paramBaseResultJson.message;
			localBaseDialog.setMessage(str);
			localBaseDialog.setPositiveButton(R.string.dialog_ok_button, new CreateGroupDismissListener(this, localBaseDialog));
			localBaseDialog.show();
		}
	}
}
