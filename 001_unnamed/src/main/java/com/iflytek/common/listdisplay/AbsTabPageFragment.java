/*
 * Base for a paged fragment topped by a tab indicator, filling in AbsPageFragment's hooks.
 * createIndicator styles the indicator, and createPageModel pairs the page fragments with tab
 * titles. createAdapter serves the pages through the child fragment manager. Subclasses give
 * titles either as string resource ids from getPageIcons or as text from getTabTitles, and the
 * final hooks fix the rest.
 */
package com.iflytek.common.listdisplay;

import android.graphics.Typeface;
import android.view.View;

import com.iflytek.ui.base.AbsPageFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.ui.main.DefaultTabPaneModel$NotDifferentException;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.FragmentPagerAdapterBase;
import unnamed.IndicatorStyle;
import unnamed.PageIndicator;
import unnamed.TabPagerAdapter;
import unnamed.TabPaneModel;

/**
 * @name AbsTabPageFragment
 * @desc 一个含有TabPageIndicator的分页Fragment的抽象部分
 */
public abstract class AbsTabPageFragment extends AbsPageFragment {

     public static TabPaneModel getPageModel(AbsTabPageFragment fragment) {
          return fragment.pageModel;
     }

     public static TabPaneModel readPageModel(AbsTabPageFragment fragment) {
          return fragment.pageModel;
     }

     public static TabPaneModel fetchPageModel(AbsTabPageFragment fragment) {
          return fragment.pageModel;
     }

     @Override
     public int getLayoutId() {
          return R.layout.tabpage_indicator_layout;
     }

     @Override
     protected final TabPaneModel createPageModel() throws DefaultTabPaneModel$NotDifferentException {
          // Ids from getPageIcons take priority and are resolved to text with getString, so two
          // ids give two titles in the same order, and getTabTitles is then not consulted.
          final int[] res = getPageIcons();
          if (res != null) {
               return new TabPaneModel(indicator, getPageFragments(),
                       resolveTitles(res));
          }
          String[] tabTitles = getTabTitles();
          if (tabTitles != null) {
               return new TabPaneModel(indicator, getPageFragments(),
                       tabTitles);
          }
          // When both sources return null, no TabPaneModel is built for this fragment.
          return null;
     }

     /**
      * Tab标签文本。getPageIcons()返回null时使用此处的文本，两者都为null时不创建TabPaneModel。
      * @return 返回字符串数组 例子{ "...", "..." }，默认返回null
      */
     protected String[] getTabTitles(){
          return null;
     }

     /**
      * Builds an array of the same length with one title per id, keeping order; an empty id array
      * yields an empty title array.
      */
     private String[] resolveTitles(int[] strIds) {
          final String[] titles = new String[strIds.length];
          for (int i = 0; i < strIds.length; i++) {
               titles[i] = getString(strIds[i]);
          }
          return titles;
     }

     @Override
     protected PageIndicator createIndicator(View root) {
          TabPageIndicator indicator = (TabPageIndicator)root.findViewById(R.id.indicators);
          // Centered text on a transparent background, at size 18, bold, colored by
          // room_tab_text_color.
          indicator.setTextType(new IndicatorStyle(android.view.Gravity.CENTER, R.color.transparent, 18,
                  R.color.room_tab_text_color, Typeface.BOLD));
          /*填充TabPageIndicator文字颜色*/
          indicator.setBackGroundType(TabPageIndicator.EBackGroundType.FILL_ONLY_TEXT_VIEW);
          return indicator;
     }

     @Override
     protected final FragmentPagerAdapterBase createAdapter() {
          // The child fragment manager is used because the pages are nested inside this fragment.
          return new TabPagerAdapter(this, getChildFragmentManager());
     }
}
