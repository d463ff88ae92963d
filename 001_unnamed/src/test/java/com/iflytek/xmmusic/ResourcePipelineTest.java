package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource apk that aapt builds is the one Robolectric loads, and the ids the code writes as
 * numbers resolve to the resources pinned at them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void numericIdsResolveToPinnedResources() {
        Context context = RuntimeEnvironment.getApplication();
        // SplashStartCallback and KtvHelper use 2131099656 as the shortcut's name
        assertEquals("KTV", context.getString(2131099656));
        assertEquals(R.string.app_label, 2131099656);
        // CityItem inflates 2130903437 and finds its name view, a TextView, at 2131231478
        View view = LayoutInflater.from(context).inflate(2130903437, null);
        assertEquals("select_city_item_layout", context.getResources().getResourceEntryName(2130903437));
        assertTrue(view.findViewById(2131231478) instanceof TextView);
    }
}
