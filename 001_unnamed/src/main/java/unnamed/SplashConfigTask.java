/*
 * Fetches app configuration from the server during splash, sending the current confVersion when a
 * config is already held. A parsed config replaces the application's config only when none exists
 * or its version is higher, so an equal or older server copy is ignored. A null response, a code
 * other than 100, or a body that parses to null leave the config unchanged.
 */
package unnamed;

import com.iflytek.config.Config;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.SplashActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class SplashConfigTask implements ExecutorTaskCallback<Void> {
    public SplashConfigTask(SplashActivity activity) {
    }

    @Override
    public final void execute() {
        SignedRequest request = new SignedRequest("appConfig");
        if (KtvApplication.getInstance().config != null)
            request.putLong("confVersion", KtvApplication.getInstance().config.getConfVersion());
        BaseResultJson resultJson = AppServerClient.send(request);
        if (null != resultJson) {
            if (resultJson.code == 100) {
                Config config = FastJson.parseObject(resultJson.body, Config.class);
                if (config != null) {
                    if (KtvApplication.getInstance().config == null
                            || KtvApplication.getInstance().config.getConfVersion() < config.getConfVersion())
                        KtvApplication.getInstance().config = config;
                }
            }
        }
    }

}
