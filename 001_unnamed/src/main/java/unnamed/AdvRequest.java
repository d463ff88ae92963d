/*
 * Fetches the advertisement list as a background task: doInBackground sends a signed "getAdvList"
 * call, and onResult turns the returned BaseResultJson into XMActData items for the page callback.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.xm.XMActData;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

public final class AdvRequest implements BackgroundTask {
    private PageResponseCallback callback;

    public AdvRequest(PageResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        SignedRequest request = new SignedRequest("getAdvList");
        return AppServerClient.execute(request);
    }

    @Override
    public final void onResult(Object data) {
        BaseResultJson result = (BaseResultJson)data;
        // Only code 100 is parsed and any other code goes to onError; with a null callback neither
        // path reports anything.
        if(result.code == 100) {
            List list = null;
            try {
                list = FastJson.parseList(result.body, XMActData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(this.callback != null) {
                this.callback.onSuccess(list, result, 0);
            }
        } else if(this.callback != null) {
            this.callback.onError(result, 0);
        }

    }
}
