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
			localBaseDialog.setTitle(2131099751);
			// Branches on the success flag passed in, not on the response code itself.
			if (paramBoolean)
			{
				GroupInfo localGroupInfo = (GroupInfo)JSON.parseObject(paramBaseResultJson.body, GroupInfo.class);
				// No rejected members: a fixed success message is shown. Confirming finishes the
				// activity.
				if ((localGroupInfo.bad_members == null) || (localGroupInfo.bad_members.length == 0))
				{
					localBaseDialog.setMessageRes(2131100332);
					localBaseDialog.setPositiveButton(2131099783, new EditGroupFinishListener(this, localBaseDialog));
					localBaseDialog.setNegativeButton("", null);
					localBaseDialog.show();
					return;
				}
				// Rejected usernames are joined into the same message format the create screen
				// uses. Confirming still finishes.
				if (localGroupInfo.bad_members.length > 0)
				{
					String str = UserSession.joinUsernames(localGroupInfo.bad_members);
					localBaseDialog.setMessage(String.format(this.activity.getString(2131100324), new Object[] { str }));
					localBaseDialog.setPositiveButton(2131099783, new EditGroupFinishListener(this, localBaseDialog));
					localBaseDialog.setNegativeButton("", null);
					localBaseDialog.show();
					return;
				}
				localBaseDialog.setPositiveButton(2131099783, new EditGroupFinishListener(this, localBaseDialog));
				localBaseDialog.setNegativeButton("", null);
				localBaseDialog.show();
				return;
			}
			// On failure, a non-empty server message is appended on its own line after the fixed
			// text. The button only dismisses, so the edit screen stays open.
			String str = KtvHelper.isEmptyString(paramBaseResultJson.message) ? this.activity.context.getString(2131100333) : this.activity.context.getString(2131100333) + "\n" + paramBaseResultJson.message;
			localBaseDialog.setMessage(str);
			localBaseDialog.setPositiveButton(2131099783, new EditGroupDismissListener(this, localBaseDialog));
			localBaseDialog.show();
		}
	}
}
