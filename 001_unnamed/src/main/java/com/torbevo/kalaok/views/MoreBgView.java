/*
 * A list footer for paged loading, plus static helpers that set the state of any footer. A footer
 * holds a more_bar progress bar and a more_text label, which are looked up by id, so the helpers
 * work on views built here or inflated elsewhere. updateFooter runs before a page loads and
 * setState runs after it; showFooter, updateState, prepareFooter and switchSelectMcShow all just
 * call updateFooter. The list and adapter arguments are not read.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

/**
 * 列表底部“加载更多”视图，以及控制这类底部视图状态的静态方法。
 *
 * <p>The static methods work on any footer view: a MoreBgView, or a view inflated from
 * view_more that holds a more_bar progress bar and a more_text label.
 */
public class MoreBgView extends LinearLayout {

	/** 服务端成功码，表示后面可能还有数据 */
	private static final int CODE_SUCCESS = 100;
	/** 服务端没有更多数据 */
	private static final int CODE_NO_MORE = 106;

	public MoreBgView(Context context) {
		super(context);
		init(context);
	}

	public MoreBgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// 10dp converted to pixels, used both as the padding and as the gap between the bar and
		// the text.
		int padding = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
		setPadding(padding, padding, padding, padding);

		ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		// These ids match what show looks up, so this view and an inflated footer behave the same.
		bar.setId(R.id.more_bar);
		addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		TextView text = new TextView(context);
		text.setId(R.id.more_text);
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = padding;
		addView(text, textParams);
	}

	private static void show(View footer, boolean loading, String text) {
		View bar = footer.findViewById(R.id.more_bar);
		// Each part is optional: a footer without the bar or the label still becomes visible.
		if (bar != null) {
			bar.setVisibility(loading ? View.VISIBLE : View.GONE);
		}
		View label = footer.findViewById(R.id.more_text);
		if (label instanceof TextView) {
			((TextView) label).setText(text);
		}
		footer.setVisibility(View.VISIBLE);
	}

	/**
	 * 一页加载结束后：列表有数据时，成功显示“加载更多”，没有更多时隐藏，失败显示重试
	 *
	 * @param footer 底部视图
	 * @param list 列表（底部视图已加在列表上）
	 * @param adapter 列表的适配器
	 * @param page 刚加载的页
	 * @param code 服务端返回码
	 * @param count 列表现有的条数
	 */
	public static void setState(View footer, View list, Adapter adapter, int page, int code, int count) {
		if (footer == null) {
			return;
		}
		// An empty list hides the footer whatever the code.
		if (count <= 0) {
			footer.setVisibility(View.GONE);
		} else if (code == CODE_SUCCESS) {
			show(footer, false, "点击加载更多");
		} else if (code == CODE_NO_MORE) {
			footer.setVisibility(View.GONE);
		} else {
			// Any code other than 100 or 106, including 0, is treated as a failure.
			show(footer, false, "加载失败，点击重试");
		}
	}

	/**
	 * 开始加载某一页前：加载后续页时显示进度，加载第一页时隐藏
	 *
	 * @param page 要加载的页，第一页为 0 或 1
	 * @param count 列表现有的条数
	 */
	public static void updateFooter(View footer, View list, Adapter adapter, int page, int count) {
		if (footer == null) {
			return;
		}
		// Example: page 2 with 20 items shows the spinner; page 1, or page 2 with no items, hides
		// the footer.
		if (page > 1 && count > 0) {
			show(footer, true, "正在加载...");
		} else {
			footer.setVisibility(View.GONE);
		}
	}

	public static void showFooter(View footer, View list, Adapter adapter, int page, int count) {
		updateFooter(footer, list, adapter, page, count);
	}

	public static void updateState(View footer, View list, Adapter adapter, int page, int count) {
		updateFooter(footer, list, adapter, page, count);
	}

	public static void prepareFooter(View footer, View list, Adapter adapter, int page, int count) {
		updateFooter(footer, list, adapter, page, count);
	}

	public static void switchSelectMcShow(View footer, View list, Adapter adapter, int page, int count) {
		updateFooter(footer, list, adapter, page, count);
	}
}
