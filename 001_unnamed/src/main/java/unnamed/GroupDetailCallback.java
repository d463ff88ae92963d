/*
 * Handles the group-detail HTTP response by filling the header, the member list and the member
 * count on GroupDetailActivity. isSuccess treats result code 100 as success, and isCancelled
 * reports the activity's finishing flag. onResult parses the body twice: a GroupInfo copy supplies
 * the members, and a MsgListGroupInfo copy is stored on the activity, saved through AppUtils and
 * used for the title, name, avatar and notify setting.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.GroupDetailActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GroupInfo;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;
import com.torbevo.kalaok.views.MoreBgView;

import java.util.Date;

public final class GroupDetailCallback implements HttpResultCallback {
    private GroupDetailActivity activity;

    public GroupDetailCallback(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }

    @Override
    public final boolean isSuccess(BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final void onResult(BaseResultJson resultJson, boolean isSuccess, Object obj) {
        // Loading state and the more-bar are reset before the success check, so they clear on a
        // failed response too.
        GroupDetailActivity.clearLoading(activity, false);
        activity.moreBar.setVisibility(View.GONE);

        if (isSuccess) {
            // The same body is parsed into two types; only this GroupInfo copy is read for
            // members, while the stored MsgListGroupInfo drives every header field.
            GroupInfo groupInfo = JSON.parseObject(resultJson.body, GroupInfo.class);
            GroupDetailActivity.setGroupInfo(activity, JSON.parseObject(resultJson.body, MsgListGroupInfo.class));
            AppUtils.saveGroupInfo(GroupDetailActivity.getGroupInfo(activity));
            activity.setTitle(GroupDetailActivity.getGroupInfo(activity).name);
            GroupDetailActivity.getNameText(activity).setText(GroupDetailActivity.getGroupInfo(activity).source);
            ScreenUtil.loadAvatar(GroupDetailActivity.getAvatarView(activity), GroupDetailActivity.getBackgroundImage(activity),
                    GroupDetailActivity.getGroupInfo(activity).avatar, R.drawable.personal_default_avatar);
            // When the GroupInfo parse yields null, the header is still filled but the old items
            // are not cleared and the empty-state branch below runs.
            if (groupInfo != null) {
                GroupDetailActivity.setNotifyEnabled(activity, GroupDetailActivity.getGroupInfo(activity).canNotify);
                GroupDetailActivity.getItems(activity).clear();
                for (KtvPersosnInfo person : groupInfo.members) {
                    GroupMemberItem item = new GroupMemberItem(activity);
                    // birthday is in seconds; the 1000L factor turns it into milliseconds in long
                    // arithmetic. A birthday of zero or less leaves constellation and age unset.
                    if (person.birthday > 0) {
                        person.constellation = ScreenUtil.getConstellation(ScreenUtil.fromMillis(person.birthday * 1000L));
                        person.age = ScreenUtil.getAge(new Date(person.birthday * 1000L)) + "";
                    }
                    item.person = person;
                    GroupDetailActivity.getItems(activity).add(item);
                }
                GroupDetailActivity.getMemberCountText(activity).setText(String.format(
                        activity.getString(R.string.group_member_count),
                        GroupDetailActivity.getItems(activity).size()));
                MoreBgView.setState(activity.moreView,
                        GroupDetailActivity.getMemberList(activity),
                        GroupDetailActivity.getAdapter(activity), 1, resultJson.code,
                        GroupDetailActivity.getItems(activity).size());
            }
            // Either an empty member list or a failed member parse hides the list and shows the
            // hint view with the result code instead.
            if (GroupDetailActivity.getItems(activity).size() == 0 || groupInfo == null) {
                GroupDetailActivity.getMemberList(activity).setVisibility(View.GONE);
                GroupDetailActivity.getHintView(activity).showState(GroupDetailActivity.class,
                        0, 0, resultJson.code,
                        GroupDetailActivity.getItems(activity).size());
            }

            if (isSuccess)
                GroupDetailActivity.getAdapter(activity).notifyDataSetChanged();
            // The right button is shown only after a successful response.
            activity.rightButton.setVisibility(View.VISIBLE);
        }
    }
}
