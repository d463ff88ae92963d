package com.torbevo.kalaok.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

/**
 * 整屏的列表状态提示：列表为空时显示空提示，加载失败时显示错误提示和重试按钮
 *
 */
public class WindowHintView extends LinearLayout {

	/** 服务端成功码 */
	private static final int CODE_SUCCESS = 100;
	/** 服务端无更多数据 */
	private static final int CODE_NO_MORE = 106;
	/** 本地数据，没有请求 */
	private static final int CODE_LOCAL = -1;

	private TextView hintText;

	/**
	 * The one button of this view. Callers compare the clicked view with whichever of the three
	 * names they use.
	 */
	public View retryView;
	public View actionView;
	public View hintButton;

	public WindowHintView(Context context) {
		super(context);
		init(context);
	}

	public WindowHintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);

		hintText = new TextView(context);
		hintText.setGravity(Gravity.CENTER);
		addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		Button button = new Button(context);
		button.setText("点击重试");
		button.setVisibility(View.GONE);
		LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
		addView(button, buttonParams);

		retryView = button;
		actionView = button;
		hintButton = button;
	}

	/**
	 * Shows the state of a list after a load.
	 *
	 * @param owner the screen that shows the list
	 * @param page the page that was loaded
	 * @param type the kind of list on that screen
	 * @param code the server code of the load (-1 for a list read locally)
	 * @param count the number of items the list holds now
	 */
	public void showState(Class<?> owner, int page, int type, int code, int count) {
		if (count > 0) {
			setVisibility(View.GONE);
			return;
		}
		if (code == CODE_SUCCESS || code == CODE_NO_MORE || code == CODE_LOCAL) {
			hintText.setText("暂无数据");
			hintButton.setVisibility(View.GONE);
		} else {
			hintText.setText(getContext().getString(code == 0 ? R.string.NomalNetError : R.string.NomalServerError));
			hintButton.setVisibility(View.VISIBLE);
		}
		setVisibility(View.VISIBLE);
	}

	public void showHint(Class<?> owner, int page, int type, int code, int count) {
		showState(owner, page, type, code, count);
	}

	public void showEmptyHint(Class<?> owner, int page, int type, int code, int count) {
		showState(owner, page, type, code, count);
	}

	public void showResult(Class<?> owner, int page, int type, int code, int count) {
		showState(owner, page, type, code, count);
	}

	public void update(Class<?> owner, int page, int type, int code, int count) {
		showState(owner, page, type, code, count);
	}

	public void updateState(Class<?> owner, int page, int type, int code, int count) {
		showState(owner, page, type, code, count);
	}

	public void updateHint(Class<?> owner, int page, int type, int code, int count) {
		showState(owner, page, type, code, count);
	}

	public void setRetryListener(View.OnClickListener listener) {
		hintButton.setOnClickListener(listener);
	}

	public void setOnRetryListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setOnRetryClickListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setOnHintClickListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setHintClickListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setHintListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setOnActionClickListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setClickListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setListener(View.OnClickListener listener) {
		setRetryListener(listener);
	}

	public void setBack(int color) {
		setBackgroundColor(color);
	}
}
