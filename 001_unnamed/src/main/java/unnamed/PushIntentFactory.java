package unnamed;

import android.content.Context;
import android.content.Intent;

import com.iflytek.baidu.push.BaiduCustomJsonObj;
import com.iflytek.ui.action.KtvContestDetailActivity;

/**
 * Builds the intent that opens the screen a push message points to.
 */
public final class PushIntentFactory {

    private PushIntentFactory() {
    }

    /**
     * A push names a KTV contest: its detail screen reads the payload under "obj".
     */
    public static Intent createIntent(Context context, BaiduCustomJsonObj obj) {
        Intent intent = new Intent(context, KtvContestDetailActivity.class);
        intent.putExtra("obj", obj);
        return intent;
    }
}
