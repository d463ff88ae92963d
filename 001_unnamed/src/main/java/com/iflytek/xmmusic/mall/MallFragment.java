/*
 * Turns the category list passed in its arguments into tab pages. Each category gets one
 * MallInnerFragment, which receives that single category under "categoryBean". The tab titles are
 * the category names. Titles and pages are built from the same list in the same order, so tab i
 * matches page i.
 */
package com.iflytek.xmmusic.mall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.iflytek.req.factory.bean.StockCategoryBean;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.ui.main.AbsTabPaneFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.List;

import unnamed.IndicatorStyle;
import unnamed.PageIndicator;

public class MallFragment extends AbsTabPaneFragment {
    private List<StockCategoryBean> categoryList;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        if (args != null) {
            // Read when attached. It stays null when no arguments were set; the unchecked cast
            // relies on the list holding StockCategoryBean.
            categoryList = (List<StockCategoryBean>) args.getSerializable("categoryList");
        }
    }

    @Override
    protected final PageIndicator createIndicator(View rootView) {
        TabPageIndicator indicator = (TabPageIndicator) rootView.findViewById(R.id.page_indicator);
		IndicatorStyle style = new IndicatorStyle(17, R.color.transparent, 18, R.color.guang, 1);
		indicator.setTextType(style);

		indicator.setBackGroundType(TabPageIndicator.EBackGroundType.FILL_ONLY_TEXT_VIEW);
        return indicator;
    }

    @Override
    protected final BaseFragment[] getPageFragments() {
        BaseFragment[] fragments;
        // A null or empty list yields zero pages instead of failing.
        if (categoryList == null || categoryList.size() <= 0) {
            fragments = new BaseFragment[0];
        } else {
            fragments = new BaseFragment[categoryList.size()];

            for (int i = 0; i < fragments.length; i++) {
                StockCategoryBean category = categoryList.get(i);
                Bundle args = new Bundle();
                // MallInnerFragment reads this key in its own onAttach to learn which category to
                // load.
                args.putSerializable("categoryBean", category);
                MallInnerFragment fragment = new MallInnerFragment();
                fragment.setArguments(args);

                fragments[i] = fragment;
            }
        }
        return fragments;
    }

    @Override
    protected final int[] getPageIcons() {
        return null;
    }

    @Override
    protected final String[] getTabTitles() {
        // An empty list gives an empty array here, while an absent list gives null. For three
        // categories, titles[0..2] line up with pages 0..2 from getPageFragments.
        if (categoryList == null) {
            return null;
        } else {
            String[] titles = new String[categoryList.size()];

            for (int i = 0; i < categoryList.size(); i++) {
                StockCategoryBean category = categoryList.get(i);
                titles[i] = category.getCategoryName();
            }

            return titles;
        }
    }

	@Override
	protected final String getPageName() {
		return null;
	}
}
