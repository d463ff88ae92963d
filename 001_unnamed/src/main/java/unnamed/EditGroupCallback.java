/*
 * Takes a page of group members from the server and adds it to the edit-group member list.
 * onResult always clears the loading flag and hides the more bar first. On code 100 it parses the
 * members and also stores them in UserSession.personList. It then wraps each member in a
 * GroupMemberItem and hands only the new items to the adapter. Any other code just hides the
 * more-hint view.
 */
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

public final class EditGroupCallback
	implements HttpResultCallback
{
	private EditGroupActivity activity;

	public EditGroupCallback(EditGroupActivity editGroupActivity)
	{
		this.activity = editGroupActivity;
	}

	@Override
	public final boolean isCancelled()
	{
		return this.activity.isFinish;
	}

	@Override
	public final boolean isSuccess(BaseResultJson result)
	{
		return result.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean success, Object userData)
	{
		EditGroupActivity.setLoadingMembers(this.activity, false);
		this.activity.moreBar.setVisibility(View.GONE);
		if (result.code == 100)
		{
			List memberList = JSONObject.parseObject(result.body, GroupInfo.class).members;
			UserSession.personList = memberList;
			// A null or empty list returns before the count label, adapter or more-hint state
			// change, although UserSession.personList has already been replaced.
			if ((memberList == null) || (memberList.size() == 0))
				return;
			EditGroupActivity.setMembers(this.activity, memberList);
			// Taken before appending, so only this page is copied to the adapter. With 5 items
			// already held and 3 new members, the sublist covers indices 5 to 8.
			int startIndex = EditGroupActivity.getMemberItems(this.activity).size();
			Iterator memberIterator = memberList.iterator();
			while (memberIterator.hasNext())
			{
				KtvPersosnInfo memberInfo = (KtvPersosnInfo)memberIterator.next();
				GroupMemberItem memberItem = new GroupMemberItem(this.activity);
				// Birthday is in seconds, hence the multiply by 1000 to get milliseconds; a zero
				// or negative value leaves constellation and age unset.
				if (memberInfo.birthday > 0L)
				{
					memberInfo.constellation = DateUtils.getConstellation(DateUtils.toDate(1000L * memberInfo.birthday));
					memberInfo.age = (DateUtils.getAge(new Date(1000L * memberInfo.birthday)) + "");
				}
				memberItem.person = memberInfo;
				EditGroupActivity.getMemberItems(this.activity).add(memberItem);
			}
			TextView countView = EditGroupActivity.getMemberCountView(this.activity);
			EditGroupActivity editActivity = this.activity;
			Object[] formatArgs = new Object[1];
			// The label shows the size of the member list just passed to setMembers.
			formatArgs[0] = Integer.valueOf(EditGroupActivity.getMembers(this.activity).size());
			countView.setText(String.format(editActivity.getString(R.string.edit_group_member_count), formatArgs));
			EditGroupActivity.getEmptyView(this.activity).setVisibility(View.GONE);
			EditGroupActivity.getAdapterItems(this.activity).addAll(EditGroupActivity.getMemberItems(this.activity).subList(startIndex, EditGroupActivity.getMemberItems(this.activity).size()));
			EditGroupActivity.getMemberAdapter(this.activity).notifyDataSetChanged();
			EditGroupActivity.getMembersLayout(this.activity).setVisibility(View.VISIBLE);
			MoreBgView moreBgView = this.activity.moreView;
			int resultCode = result.code;
			int itemCount = EditGroupActivity.getMemberItems(this.activity).size();
			MoreBgView.setState(moreBgView, EditGroupActivity.getMoreHintView(this.activity), EditGroupActivity.getMemberAdapter(this.activity), 1, resultCode, itemCount);
			return;
		}
		EditGroupActivity.getMoreHintView(this.activity).setVisibility(View.GONE);
	}
}
