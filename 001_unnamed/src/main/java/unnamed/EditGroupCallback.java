package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.xmmusic.activitys.EditGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GroupInfo;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Fills the edit-group screen with the member list from the server.
 */
public final class EditGroupCallback
	implements HttpResultCallback
{
	private EditGroupActivity activity;

	public EditGroupCallback(EditGroupActivity paramEditGroupActivity)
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
		// The loading flag and the more bar are reset first, so they clear on failure and on an
		// empty list too.
		EditGroupActivity.setLoadingMembers(this.activity, false);
		this.activity.moreBar.setVisibility(View.GONE);
		if (paramBaseResultJson.code == 100)
		{
			List localList = JSONObject.parseObject(paramBaseResultJson.body, GroupInfo.class).members;
			// The list is stored in the session even when it is null or empty, before the early
			// return.
			UserSession.personList = localList;
			// An empty list returns here, leaving the count text, empty view and more state
			// unchanged.
			if ((localList == null) || (localList.size() == 0))
				return;
			EditGroupActivity.setMembers(this.activity, localList);
			int k = EditGroupActivity.getMemberItems(this.activity).size();
			Iterator localIterator = localList.iterator();
			while (localIterator.hasNext())
			{
				KtvPersosnInfo localKtvPersosnInfo = (KtvPersosnInfo)localIterator.next();
				GroupMemberItem localGroupMemberItem = new GroupMemberItem(this.activity);
				// birthday is in seconds. For example, 86400 becomes 86400000 ms, and 1000L keeps
				// the product in long arithmetic. A zero or negative birthday leaves constellation
				// and age unset.
				if (localKtvPersosnInfo.birthday > 0L)
				{
					localKtvPersosnInfo.constellation = DateUtils.getConstellation(DateUtils.toDate(1000L * localKtvPersosnInfo.birthday));
					localKtvPersosnInfo.age = (DateUtils.getAge(new Date(1000L * localKtvPersosnInfo.birthday)) + "");
				}
				localGroupMemberItem.person = localKtvPersosnInfo;
				// Member items accumulate across calls, so their size counts every member loaded
				// so far.
				EditGroupActivity.getMemberItems(this.activity).add(localGroupMemberItem);
			}
			TextView localTextView1 = EditGroupActivity.getMemberCountView(this.activity);
			EditGroupActivity localEditGroupActivity = this.activity;
			Object[] arrayOfObject = new Object[1];
			arrayOfObject[0] = Integer.valueOf(EditGroupActivity.getMembers(this.activity).size());
			localTextView1.setText(String.format(localEditGroupActivity.getString(R.string.edit_group_member_count), arrayOfObject));
			EditGroupActivity.getEmptyView(this.activity).setVisibility(View.GONE);
			// Adapter items are appended, not replaced, so each call adds its batch after the
			// existing rows.
			EditGroupActivity.getAdapterItems(this.activity).addAll(EditGroupActivity.getMemberItems(this.activity).subList(k, EditGroupActivity.getMemberItems(this.activity).size()));
			EditGroupActivity.getMemberAdapter(this.activity).notifyDataSetChanged();
			EditGroupActivity.getMembersLayout(this.activity).setVisibility(View.VISIBLE);
			MoreBgView localMoreBgView = this.activity.moreView;
			int i = paramBaseResultJson.code;
			int j = EditGroupActivity.getMemberItems(this.activity).size();
			// The response code and the accumulated item count decide the more view's state.
			MoreBgView.setState(localMoreBgView, EditGroupActivity.getMoreHintView(this.activity), EditGroupActivity.getMemberAdapter(this.activity), 1, i, j);
			return;
		}
		// On failure only the more hint is hidden. The member list stays as it was.
		EditGroupActivity.getMoreHintView(this.activity).setVisibility(View.GONE);
	}
}
