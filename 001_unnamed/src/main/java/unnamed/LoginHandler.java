/*
 * Keeps a reference to the login activity for messages handled on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.xmmusic.activitys.LoginActivity;

/**
 * Main-thread handler owned by the login screen.
 */
public final class LoginHandler extends Handler {
    private LoginActivity activity;

    public LoginHandler(LoginActivity activity) {
        // Passing the main looper lets this handler be built off the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
