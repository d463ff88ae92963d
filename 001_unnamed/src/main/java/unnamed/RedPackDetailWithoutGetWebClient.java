package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.redpack.ui.RedPackDetaiWithoutGetActivity;

public final class RedPackDetailWithoutGetWebClient extends WebViewClient {
    private RedPackDetaiWithoutGetActivity activity;

    public RedPackDetailWithoutGetWebClient(RedPackDetaiWithoutGetActivity paramRedPackDetaiWithoutGetActivity) {
        activity = paramRedPackDetaiWithoutGetActivity;
    }

    @Override
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        // Only delegates to the superclass; the loading view is not shown here.
        super.onPageStarted(paramWebView, paramString, paramBitmap);
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
        // Hides the loading view once the page has finished loading.
        RedPackDetaiWithoutGetActivity.getLoadingView(activity).setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1,
            String paramString2) {
        super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
        FaceUtils.showToast("web网页获取失败");
        // Errors also hide the loading view, so it does not stay up behind the failure toast.
        RedPackDetaiWithoutGetActivity.getLoadingView(activity).setVisibility(View.GONE);
    }
}
