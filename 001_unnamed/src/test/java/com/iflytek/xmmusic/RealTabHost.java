package com.iflytek.xmmusic;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric, whose default TabHost shadow lays the tab
 * indicators over the host instead of into its TabWidget: the older home's box tabs then show in
 * their row and switch on a tap as on a phone.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
