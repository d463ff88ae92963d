/*
 * Web view callback for the shake page. Once the web view exists, it binds native task objects
 * onto the activity's listener slots. It also mirrors non-empty page titles into the activity
 * title.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import com.iflytek.fightsong.PkShakeActivity;
import com.iflytek.jsnative.xmlogic.DownloadTask;
import com.iflytek.jsnative.xmlogic.DownloadVibrationPlayTask;
import com.iflytek.jsnative.xmlogic.PlayTask;
import com.iflytek.jsnative.xmlogic.SetSimpleContentTask.SetSimpleContentTaskBuilder;
import com.iflytek.jsnative.xmlogic.VibrationTask;

public final class PkShakeTaskRegistrar implements WebViewCallback {
   private PkShakeActivity activity;

   PkShakeTaskRegistrar(PkShakeActivity activity) {
      this.activity = activity;
   }

   /**
    * Each task is bound to this web view under its own string name. The close task carries the
    * banner text as it is at the moment the web view is created.
    */
   public final void onWebViewCreated(WebView view) {
      PkShakeActivity.setCircleShareListener(this.activity, new VibrationTask(view, "appBusiness_vibration"));
      PkShakeActivity.setWxShareListener(this.activity, new DownloadTask(view, "appBusiness_download"));
      PkShakeActivity.setShareResultListener(this.activity, new DownloadVibrationPlayTask(view, "appBusiness_downloadVibrationPlay"));
      PkShakeActivity.setShakeListener(this.activity, new PlayTask(view, "appBusiness_play"));
      PkShakeActivity.setCloseListener(this.activity, new SetSimpleContentTaskBuilder(view, "appBusiness_setSimpleContent")
            .appendTxt(PkShakeActivity.getBannerText(this.activity)).build());
   }

   public final void onTitleReceived(String title) {
      // isEmpty also covers null, so a missing title keeps the current one.
      if(!TextUtils.isEmpty(title)) {
         this.activity.setTitleText(title);
      }

   }
}
