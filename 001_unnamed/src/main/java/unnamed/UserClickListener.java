/*
 * Opens a profile screen for the message sender. Nothing happens when userInfo is missing or its
 * uid is -100. isOutKtv 1 converts userInfo to the other UserInfo type and opens the temporary
 * user screen; any other value opens the user center by uid.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.usr.ui.TempUserInfoActivity;
import com.iflytek.utils.json.FastJson;

final class UserClickListener implements View.OnClickListener {

    private ChattingViewHolder holder;
    private ChattingData data;

    UserClickListener(ChattingViewHolder holder, ChattingData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if (data.userInfo != null) {
            if (-100 != data.userInfo.uid) {
                if (data.userInfo.isOutKtv == 1) {
                    // The JSON round trip maps fields by their JSON names between the two UserInfo
                    // classes.
                    com.torbevo.kalaok.entitys.UserInfo user = FastJson.parseObject(JSON.toJSONString(data.userInfo), com.torbevo.kalaok.entitys.UserInfo.class);
                    TempUserInfoActivity.launch(holder.context, user);
                } else {
                    TaUserCenterActivity.start(holder.context, data.userInfo.uid);
                }
            }
        }
    }
}
