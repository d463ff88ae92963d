/*
 * Tencent UI listener that turns QQ and Qzone share outcomes into failure calls on the holder's
 * callback. Only the share_to_qq and share_to_qzone actions, compared case-insensitively, are
 * handled; other actions are ignored. Cancel does nothing.
 */
package unnamed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public final class QqShareListener implements IUiListener {

    private QqShareHolder holder;
    /**
     * The action name decides whether any result is handled at all.
     */
    private String action;

    public QqShareListener(QqShareHolder holder, String action) {
        this.holder = holder;
        this.action = action;
    }


    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(UiError error) {
        if ("share_to_qq".equalsIgnoreCase(action)
                || "share_to_qzone".equalsIgnoreCase(action)) {
            if (holder.listener != null) {
                holder.listener.onShareFailed();
            }
        }
    }

    @Override
    public final void onComplete(Object obj) {

        // The result is cast to JSONObject; a null result counts as a failure.
        final JSONObject jsonObject = (JSONObject) obj;
        if ("share_to_qq".equalsIgnoreCase(action)
                || "share_to_qzone".equalsIgnoreCase(action)) {
            if (jsonObject == null) {
                if (holder.listener != null) {
                    holder.listener.onShareFailed();
                }
                return;
            }
            try {
                // A ret other than 0 reports failure, for example ret 100; so does a missing or
                // non-integer ret, which throws JSONException. A ret of 0 returns without
                // reporting failure. Every failure call is skipped when no listener is set.
                int rt = jsonObject.getInt("ret");
                if (rt == 0) {
                    if (holder.listener != null) {
                    }
                    return;
                }
                if (holder.listener != null) {
                    holder.listener.onShareFailed();
                }
            } catch (JSONException ex) {
                if (holder.listener != null) {
                    holder.listener.onShareFailed();
                }
            }
        }
    }

}
