/*
 * Turns a gender radio choice into an asynchronous profile update request, with a progress dialog
 * shown while it runs.
 */
package unnamed;

import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final MyInfoModifyActivity activity;
    
    public GenderRadioListener(final MyInfoModifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        int sex;
        // The woman button maps to 0, the man button to 1, and any other checked id to 2.
        switch (n) {
            case R.id.woman:
                sex = 0;
                break;
            case R.id.man:
                sex = 1;
                break;
            default:
                sex = 2;
                break;
        }
        // The session user is copied through a JSON round trip, so setting sex on the copy leaves
        // UserSession.currentUser itself unchanged.
        final UserInfo userInfo = FastJson.parseObject(JSON.toJSONString((Object)UserSession.currentUser), UserInfo.class);
        userInfo.sex = sex;
        this.activity.showProgressById(R.string.progress_please_wait);
        // The progress dialog is shown before the call starts. InfoModifyGenderCallback receives
        // this listener, which gives it access to the activity.
        AppUtils.resolveCall(new CompleteProfileRequest(userInfo)).executeAsync(new InfoModifyGenderCallback(this));
    }
}
