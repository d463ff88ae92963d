package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.selectcity.CityEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CityItem;

/**
 * The resource apk that aapt builds is the one Robolectric loads, and the ids the code writes as
 * numbers resolve to the resources pinned at them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void cityItemInflatesItsNumericLayoutAndFindsItsNameView() {
        // SplashStartCallback and KtvHelper use 2131099656 as the shortcut's name
        assertEquals("KTV", RuntimeEnvironment.getApplication().getString(2131099656));
        CityEntity city = new CityEntity();
        city.setCityName("Hefei");
        // CityItem inflates layout 2130903437 and finds its name view at 2131231478
        View view = new CityItem(city).getView(null, 0, null);
        assertEquals("Hefei", ((TextView) view.findViewById(2131231478)).getText().toString());
    }
}
