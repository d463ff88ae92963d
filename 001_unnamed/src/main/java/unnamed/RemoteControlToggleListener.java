/*
 * Result callback that updates the remote control fragment's visibility. The key argument is
 * ignored.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.XMRemoteControlFragment;

public final class RemoteControlToggleListener implements ResultCallback {
    private XMRemoteControlFragment fragment;

    public RemoteControlToggleListener(XMRemoteControlFragment xMRemoteControlFragment) {
        this.fragment = xMRemoteControlFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // Refreshes visibility only on success and while the fragment is not destroyed.
        if (shouldCheckActivity && !XMRemoteControlFragment.isDestroyed(this.fragment)) {
            XMRemoteControlFragment.callUpdateVisibility(this.fragment);
        }
    }
}
