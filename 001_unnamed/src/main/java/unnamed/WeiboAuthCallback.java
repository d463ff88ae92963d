/*
 * Weibo authorization listener. On completion it parses the returned bundle into an
 * Oauth2AccessToken and saves it through KtvHelper with the invoker's context. Exceptions and
 * cancellation are ignored.
 */
package unnamed;

import android.os.Bundle;

import com.iflytek.share.ShareToSinaWeiboInvoker;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class WeiboAuthCallback implements WeiboAuthListener {

    private ShareToSinaWeiboInvoker invoker;

    public WeiboAuthCallback(ShareToSinaWeiboInvoker invoker) {
        this.invoker = invoker;
    }

    @Override
    public final void onWeiboException(WeiboException weiboException) {
    }

    @Override
    public final void onComplete(Bundle authBundle) {

        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(authBundle);
        KtvHelper.saveWeiboToken(this.invoker.context, accessToken);
    }

    @Override
    public final void onCancel() {
    }

}
