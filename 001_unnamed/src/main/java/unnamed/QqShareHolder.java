/*
 * Shared state for QQ sharing: the context, the Tencent SDK instance, and the failure callback
 * that QqShareListener notifies.
 */
package unnamed;

import android.content.Context;

import com.tencent.tauth.Tencent;

public final class QqShareHolder {

    public Context context;

    public Tencent tencent;

    public ShareErrorCallback listener;

    public QqShareHolder(Context context) {
        this.context = context;
    }

}
