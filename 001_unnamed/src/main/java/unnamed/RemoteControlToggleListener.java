package unnamed;

import com.iflytek.xmmusic.roombinded.XMRemoteControlFragment;

public final class RemoteControlToggleListener implements ResultCallback {
    private XMRemoteControlFragment fragment;

    public RemoteControlToggleListener(XMRemoteControlFragment xMRemoteControlFragment) {
        this.fragment = xMRemoteControlFragment;
    }

    @Override
    public final void onResult(String key, boolean shouldCheckActivity) {
        // Refreshes visibility only when asked to check and the fragment is not active.
        if (shouldCheckActivity && !XMRemoteControlFragment.isFragmentActive(this.fragment)) {
            XMRemoteControlFragment.refreshVisibility(this.fragment);
        }
    }
}
