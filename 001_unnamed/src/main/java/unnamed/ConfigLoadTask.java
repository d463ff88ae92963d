/*
 * Fetches the app configuration from the server in an executor task and stores it on the
 * application object. When a config is already cached, its version is added to the request as
 * confVersion. A parsed reply replaces the cache only when there was none or the reply's version
 * is higher.
 */
package unnamed;

import com.iflytek.config.Config;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.WelcomeActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ConfigLoadTask implements ExecutorTaskCallback<Void> {

  public ConfigLoadTask(WelcomeActivity activity) {
  }

  @Override
  public final void execute() {
    SignedRequest qb = new SignedRequest("appConfig");
    if (KtvApplication.getInstance().config != null) {
      qb.putLong("confVersion", KtvApplication.getInstance().config.getConfVersion());
    }
    BaseResultJson brr = AppServerClient.send(qb);
    // A null reply, or one with a code other than 100, leaves the cached config unchanged.
    if (brr != null && brr.code == 100) {
      Config val = FastJson.parseObject(brr.body, Config.class);
      // only replace the cached config with a newer version
      if (val != null && (KtvApplication.getInstance().config == null || KtvApplication.getInstance().config.getConfVersion() < val.getConfVersion())) {
        KtvApplication.getInstance().config = val;
      }
    }
  }
}
