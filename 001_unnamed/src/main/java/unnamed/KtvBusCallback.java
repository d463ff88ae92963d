/*
 * Shows KTV bus information from the response body. If the body parses to a KtvBus, the first row
 * appears and the hint hides; otherwise the first row hides and the hint shows the result code
 * with zero items. The isSuccessful flag is not read; only the parse result decides the branch.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.KtvBusActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvBus;

public final class KtvBusCallback implements HttpResultCallback {
    private KtvBusActivity activity;

    public KtvBusCallback(KtvBusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseResultJson resultJson,
            boolean isSuccessful, Object obj) {
        KtvBus imInfo = JSON.parseObject(resultJson.body, KtvBus.class);
        if (imInfo != null) {
            KtvBusActivity.getFirstRow(activity).setVisibility(View.VISIBLE);
            KtvBusActivity.getHintView(activity).setVisibility(View.GONE);
            // openingTime goes into the address text and busLines into the phone text; a null
            // value instead hides the second or third row respectively.
            KtvBusActivity.getAddressText(activity).setText(imInfo.openingTime);
            KtvBusActivity.getPhoneText(activity).setText(imInfo.busLines);
            if (imInfo.openingTime == null)
                KtvBusActivity.getSecondRow(activity).setVisibility(View.GONE);
            if (imInfo.busLines == null)
                KtvBusActivity.getThirdRow(activity).setVisibility(View.GONE);
        } else {
            KtvBusActivity.getFirstRow(activity).setVisibility(View.GONE);
            KtvBusActivity.getHintView(activity).showState(KtvBusActivity.class, 1, 1,
                    resultJson.code, 0);
        }
    }

    @Override
    public final boolean isSuccess(BaseResultJson resultJson) {
        return resultJson.code == 100;
    }

    @Override
    public final boolean isCancelled() {
        return activity.isFinish;
    }
}
