/*
 * Builds a paged song-selection screen with these pages in order: a history page, one page per
 * topic from the "topicBundle" argument, then a second history page and a second page for the
 * first topic. initContentView fills the background list and pageCount first, and getPageIcons and
 * getPageFragments then size their arrays from pageCount. Each page that is created takes the next
 * background from a shared cycling iterator. onPageSelected finds the page in the stored fragments
 * array, posts a TopicPageSelMsg on the application event bus and schedules a PageSwitchRunnable
 * 60 ms later.
 */
package com.iflytek.selectsong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.req.factory.bean.TopicBean;
import com.iflytek.ui.base.AbsIconPageFragment;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PageSwitchRunnable;
import unnamed.UiThreadHelper;

public class SelectSongMainFrg extends AbsIconPageFragment
{
    @Override
    protected final String getPageName()
    {
        return "歌曲选择";
    }

    /**
     * Kept so onPageSelected can find the fragment at a given position; it stays null until
     * getPageFragments runs.
     */
    private BaseFragment[] fragments;
    private ArrayList<TopicBean> topicList;
    private int pageCount;
    private List<Integer> bgResIds; // 用来分配给各页面的背景图片ID

    public static int getPageCount(SelectSongMainFrg fragment)
    {
        return fragment.pageCount;
    }

    @Override
    public final void initContentView(View view, LayoutInflater inflater)
    {
        // 一开始就要设置好它的值，供 createHistorySongFrg 和 createTopicSongFrg 之用
        bgResIds = new ArrayList<Integer>();
        bgResIds.add(R.drawable.red_page_bg);
        bgResIds.add(R.drawable.blue_page_bg);
        bgResIds.add(R.drawable.green_page_bg);
        bgResIds.add(R.drawable.orange_page_bg);
        bgResIds.add(R.drawable.cyan_page_bg);
        bgResIds.add(R.drawable.purple_page_bg);
        // 前两个背景再加一次
        bgResIds.add(R.drawable.red_page_bg);
        bgResIds.add(R.drawable.blue_page_bg);
        // The argument must hold a non-empty list: null fails at size() below, and an empty list
        // fails at get(0) in getPageFragments.
        topicList = (ArrayList<TopicBean>) getArguments().getSerializable("topicBundle");
        // Example: 4 topics give 4 + 1 + 2 = 7 pages.
        pageCount = topicList.size() + 1 + 2;   // 历史记录页 + 各专题页 + 末尾追加的两页
        super.initContentView(view, inflater);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.select_song_vertical_frg;
    }
    
    @Override
    protected final int getInitialPage()
    {
        // Index 0 is the first history page, so the screen opens on the first topic page.
        return 1;
    }

    @Override
    protected final int[] getPageIcons()
    {
        int[] iconArr = new int[pageCount];
        for (int i = 0; i < iconArr.length; i++)
        {
            iconArr[i] = R.drawable.drawable_page_indicator;
        }
        return iconArr;
    }

    @Override
    protected final BaseFragment[] getPageFragments()
    {
        fragments = new BaseFragment[pageCount];
        List<BaseFragment> tmpFragList = new ArrayList<BaseFragment>();
        tmpFragList.add(createHistorySongFrg());
        for (int i = 0; i < topicList.size(); i++)
        {
            TopicSongFrg frg = createTopicSongFrg(topicList.get(i));
            tmpFragList.add(frg);
        }
        // 末尾再加一个历史记录页和第一个专题页
        tmpFragList.add(createHistorySongFrg());
        tmpFragList.add(createTopicSongFrg(topicList.get(0)));

        // The list holds exactly pageCount entries, so toArray fills the fields array in place and
        // returns that same array, which onPageSelected later reads.
        tmpFragList.toArray(fragments);
        return fragments;
    }

    private MyHistorySongFrg createHistorySongFrg()
    {
        MyHistorySongFrg frg = new MyHistorySongFrg();

        Bundle bundle = new Bundle();
        bundle.putInt("bgResIdKey", nextBgResId());
        frg.setArguments(bundle);

        return frg;
    }

    private TopicSongFrg createTopicSongFrg(TopicBean bean)
    {
        TopicSongFrg frg = new TopicSongFrg();

        Bundle bundle = new Bundle();
        bundle.putSerializable("topicBean", bean);
        bundle.putInt("bgResIdKey", nextBgResId());
        frg.setArguments(bundle);

        return frg;
    }

    private int nextBgResId()
    {
        // Cycles through the eight entries of bgResIds. With 7 topics, the 10 pages take entries 1
        // to 8, then the ninth page starts again at red and the tenth gets blue. The iterator is a
        // field, so a second getPageFragments call continues where the last one stopped instead of
        // restarting at red.
        if (bgResIterator == null || !bgResIterator.hasNext())
        {
            bgResIterator = bgResIds.iterator();
        }
        return bgResIterator.next();
    }

    private Iterator<Integer> bgResIterator;

    @Override
    public final void onPageSelected(int position)
    {
        // Compares exact class names, so a subclass of either fragment type falls through to the
        // last branch.
        if (fragments[position].getClass().getName().equals(TopicSongFrg.class.getName()))
        {
            TopicSongFrg frg = (TopicSongFrg) fragments[position];
            KtvApplication.getInstance().eventBus.post(new TopicPageSelMsg(frg.topicBean.getName()));
        }
        else if (fragments[position].getClass().getName().equals(MyHistorySongFrg.class.getName()))
        {
            // A history page also reloads its data each time it is selected.
            KtvApplication.getInstance().eventBus.post(new TopicPageSelMsg(getString(R.string.label_history_select_song)));
            ((MyHistorySongFrg) fragments[position]).reloadData();
        }
        else
        {
            KtvApplication.getInstance().eventBus.post(new TopicPageSelMsg("点歌"));
        }

        // 延迟 60 毫秒后执行页面切换
        UiThreadHelper.postDelayed(60L, new PageSwitchRunnable(this, position));
    }
}
