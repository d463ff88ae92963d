/*
 * Describes the "newFootMark" API call for one user. fillParams sends the user id, parseResult
 * turns each parsed FootMark into a FootMarkAdapter bound to the context and that id, and
 * getDefaultTip picks the empty-list text.
 */
package unnamed;

import android.content.Context;

import com.iflytek.usr.data.FootMark;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

public final class FootMarkRequest extends ApiRequest {
    private int userId;
    private Context context;

    protected final Object parseResult(BaseResultJson result, boolean flag, Object obj) {
        List<FootMark> footMarks = FastJson.parseArray(result.body, FootMark.class);
        List<FootMarkAdapter> adapters = new ArrayList();
        // The server's order is kept, one adapter per entry.
        for (FootMark footMark: footMarks) {
            adapters.add(new FootMarkAdapter(context, footMark, userId));
        }
        return adapters;
    }

    public FootMarkRequest(Context context, int userId) {
        super("newFootMark");
        this.userId = userId;
        this.context = context;
    }

    protected final void fillParams(SignedRequest signedRequest) {
        signedRequest.putInt("uid", userId);
    }

    protected final String getDefaultTip() {
        // Compares with the signed-in user's uid: requesting id 42 while logged in as 42 gives the
        // own-footprint tip, and any other id gives the other-user tip.
        if (userId == UserSession.currentUser.uid) {
            return this.context.getString(R.string.my_footprint_empty_tip);
        }
        return this.context.getString(R.string.user_footprint_empty_tip);
    }
}
