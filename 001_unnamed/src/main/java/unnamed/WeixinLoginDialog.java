/*
 * Panel with a WeChat login button. A click starts a WeChatLogin with a TaskCallbackAdapter. The
 * static helpers take the dialog as a parameter and carry the later steps: requestWeixinUserInfo
 * shows a loading message and fetches the WeChat profile into WeixinUserInfoCallback,
 * loginWithWeixin sends the openid as a third-party account to LoginResponseHandler, and the
 * notify helpers report to the LoginListener.
 */
package unnamed;

import android.view.View;

import com.iflytek.login.weixin.WXUserInfoBean;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * 微信登录对话框
 */
public final class WeixinLoginDialog extends BaseLoadingPanel implements View.OnClickListener {
    BaseFragmentActivity activity;
    LoginListener listener;

    /**
     * Logs in with the WeChat openid as a "WEIXIN" third-party account. LoginResponseHandler
     * receives the result.
     */
    static void loginWithWeixin(WeixinLoginDialog dialog, WXUserInfoBean bean) {
        AppUtils.resolveCall(new ThirdPartyAccount("WEIXIN", bean.getOpenid()))
                .executeAsync(new LoginResponseHandler(dialog, bean));
    }

    static void notifyLoginSuccess(WeixinLoginDialog dialog, UserInfo info) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }

    static void requestWeixinUserInfo(WeixinLoginDialog dialog, WeChatLogin weChatLogin) {
        // The loading text is shown before the fetch starts; WeixinUserInfoCallback receives the
        // dialog so it can continue from there.
        dialog.showLoading("正在请求");
        weChatLogin.fetchUserInfo(new WeixinUserInfoCallback(dialog));
    }

    /**
     * Passes the WeChat profile to the listener's onSuccess; when there is no listener it does
     * nothing.
     */
    static void notifyWeixinUserInfo(WeixinLoginDialog dialog, WXUserInfoBean bean) {
        if (dialog.listener != null) {
            dialog.listener.onSuccess(bean);
        }
    }

    public WeixinLoginDialog(BaseFragmentActivity activity, LoginListener listener) {
        super(activity, R.layout.xm_login_wx_icon);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void initViews(View rootView) {
        // Only the wxLogin view is wired to this listener, so onClick's default branch has nothing
        // to handle.
        rootView.findViewById(R.id.wxLogin).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.wxLogin:
                // A new WeChatLogin is built for every click and handed to its own callback, which
                // receives both this dialog and that login.
                WeChatLogin weChatLogin = new WeChatLogin(activity);
                weChatLogin.login(new TaskCallbackAdapter(this, weChatLogin));
                return;
            default:
                return;
        }
    }
}
