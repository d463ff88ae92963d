/*
 * Titled screen for picking a city; initViews places a SelectCityFrg, which loads and shows the
 * cities, into the select_city_fragment container.
 */
package com.iflytek.xmmusic.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class SelectCityActivity extends AbsTitleActivity
{

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, SelectCityActivity.class));
    }

    @Override
    protected final int getContentLayoutId()
    {
        return R.layout.activity_select_city;
    }

    @Override
    protected final String getTitleText()
    {
        return "选择城市";
    }

    @Override
    protected final String getPageName()
    {
        return "选择城市界面";
    }

    @Override
    protected final void initViews(View contentView)
    {
        // The fragment gets this activity so it can finish it after a city is tapped.
        SelectCityActivity$SelectCityFrg frg = new SelectCityActivity$SelectCityFrg(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.select_city_fragment, frg)
                .commit();
    }

}
