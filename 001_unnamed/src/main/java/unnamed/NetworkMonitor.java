package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Network state of the device. The shared instance answers connectivity questions; a player's own
 * instance also carries the connectivity receiver, which it registers on its context and which
 * calls listener when the network goes away.
 */
public final class NetworkMonitor {
    private static NetworkMonitor instance;

    public Context context;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public NetworkChangeListener listener;
    public BroadcastReceiver receiver;

    public NetworkMonitor(KtvApplication application) {
        this.context = application;
        this.connectivityManager = (ConnectivityManager) application
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        this.receiver = new NetworkChangeReceiver(this);
    }

    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor(KtvApplication.getInstance());
        }
        return instance;
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The active network is read again on every call.
     */
    public final boolean isConnected() {
        networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public final boolean isAvailable() {
        networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable();
    }
}
