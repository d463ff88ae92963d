package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.iflytek.xmmusic.activitys.KtvApplication;

import java.security.SecureRandom;

/**
 * Application-wide state of the payment gateway client: the application context, the user agent
 * parts sent to the gateway and the device id.
 */
public final class GlobalContext {
    private static final String PREFS = "globalContext";
    private static final String KEY_UTDID = "utdid";
    private static final char[] ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    private static GlobalContext instance;

    public Context context;
    public UserAgentInfo userAgentInfo;

    private GlobalContext(Context context) {
        this.context = context;
        this.userAgentInfo = new UserAgentInfo();
    }

    public static synchronized GlobalContext getInstance() {
        if (instance == null) {
            instance = new GlobalContext(KtvApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Id of this installation: 24 random letters and digits, made on first use and kept in the
     * preferences afterwards.
     */
    public final synchronized String getUtdid() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String utdid = prefs.getString(KEY_UTDID, null);
        if (utdid == null) {
            SecureRandom random = new SecureRandom();
            char[] chars = new char[24];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = ID_CHARS[random.nextInt(ID_CHARS.length)];
            }
            utdid = new String(chars);
            prefs.edit().putString(KEY_UTDID, utdid).commit();
        }
        return utdid;
    }

    public static boolean isNetworkConnected() {
        return NetworkMonitor.isNetworkAvailable(getInstance().context);
    }
}
