/*
 * Splits a room's bookable time segments into one tab per day. The room bean comes from the
 * arguments, getPageFragments makes one RoomSegListFrg per day entry, and getTabTitles makes a
 * matching month-day label. Both loops walk segmentInfo in the same order, so page i and title i
 * describe the same day.
 */
package com.iflytek.xmmusic.ktv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.common.listdisplay.AbsTabPageFragment;
import com.iflytek.req.factory.bean.RoomForOrderBean;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.activitys.R;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator.EBackGroundType;

import java.util.Calendar;

import unnamed.FaceUtils;
import unnamed.IndicatorStyle;
import unnamed.PageIndicator;

/**
 * 按日期分页显示包厢时段
 */
public class RoomSegTabFrg extends AbsTabPageFragment {

	private RoomForOrderBean roomBean;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_room_segments_tabs;
	}

	@Override
	public final void initContentView(View view, LayoutInflater inflater) {
		roomBean = (RoomForOrderBean) getArguments().getSerializable("roomSegBeanKey");
		super.initContentView(view, inflater);
	}

	@Override
	protected final BaseFragment[] getPageFragments() {
		BaseFragment[] frgs = new BaseFragment[roomBean.getSegmentInfo().size()];
		for (int i = 0; i < roomBean.getSegmentInfo().size(); i++) {
			RoomSegListFrg frg = new RoomSegListFrg();
			// Each page gets its own day info. It holds the room identifiers copied from the bean
			// plus that day's date and segment list, and is passed under the key RoomSegListFrg
			// reads.
			RoomDaySegInfo info = new RoomDaySegInfo();
			info.setKtvCode(roomBean.getKtvCode());
			info.setRoomCode(roomBean.getRoomCode());
			info.setRoomNo(roomBean.getRoomNo());
			info.setDay(roomBean.getSegmentInfo().get(i).getDay());
			info.setSegmentLists(roomBean.getSegmentInfo().get(i).getSegmentList());
			Bundle args = new Bundle();
			args.putSerializable("roomDaySegKey", info);
			frg.setArguments(args);
			frgs[i] = frg;
		}
		return frgs;
	}

	@Override
	protected final int[] getPageIcons() {
		return null;
	}

	/**
	 * 创建一个标签指示器
	 */
	@Override
	protected final PageIndicator createIndicator(View view) {
		TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.activity_tabs);
		int menuTextSize = 17;
		IndicatorStyle style = new IndicatorStyle(menuTextSize, R.color.common_text_color_8, 18, R.color.common_text_color_7, 1);
		indicator.setTextType(style);
		indicator.setBackGroundType(EBackGroundType.FILL_ONLY_TEXT_VIEW);
		return indicator;
	}

	/**
	 * 设置标签的标题
	 */
	@Override
	protected final String[] getTabTitles() {
		String[] titles = new String[roomBean.getSegmentInfo().size()];
		for(int i = 0; i < roomBean.getSegmentInfo().size(); i++) {
			// Calendar.MONTH counts from 0, so 1 is added to it. Java evaluates left to right, so
			// the int plus int addition happens before string concatenation: a day in March gives
			// 3, not 21.
			String day = FaceUtils.getCalendarField(FaceUtils.parseTimeMillis(roomBean.getSegmentInfo().get(i).getDay(), "yyyy-MM-dd"), Calendar.MONTH) + 1 + "月" 
					+ FaceUtils.getCalendarField(FaceUtils.parseTimeMillis(roomBean.getSegmentInfo().get(i).getDay(), "yyyy-MM-dd"), Calendar.DATE) + "日";
			// The suffixes are chosen by position alone: the first two entries are labelled today
			// and tomorrow whatever their dates.
			if (i == 0) {
				day = day + " (今)";
			} else if (i == 1) {
				day = day + " (明)";
			}
			titles[i] = day;
		}
		return titles;
	}

	@Override
	protected final String getPageName() {
		return null;
	}
}
