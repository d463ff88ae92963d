/*
 * Mutable holder that carries one Activity reference for code that shares it.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {

    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

}
