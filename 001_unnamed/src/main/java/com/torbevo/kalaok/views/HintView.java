/*
 * An empty-or-error placeholder for lists, built in code as an image, a text line and a refresh
 * button stacked vertically. Each show method hides the whole view when the list already has
 * items. Otherwise it picks the text by server code: 100 and 106 count as an empty list, a code of
 * 0 or less as a network error, and anything else as a server error. The showHint and show
 * overloads, showHintWithTip and showEmpty all end in the four-argument showHint. Whether the
 * refresh button shows depends on a listener having been set and on refreshBtnVis.
 */
package com.torbevo.kalaok.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

/**
 * 列表为空或加载失败时的提示视图：一张图、一行提示和一个刷新按钮
 *
 */
public class HintView extends LinearLayout {

	/** 服务端成功码 */
	private static final int CODE_SUCCESS = 100;
	/** 服务端无更多数据 */
	private static final int CODE_NO_MORE = 106;

	public Context context;

	private ImageView hintImage;
	private TextView hintText;
	private Button refreshButton;
	private View.OnClickListener refreshListener;

	/**
	 * Set by setRefreshBtnVis; while it is not VISIBLE the button stays hidden whatever the
	 * state is.
	 */
	private int refreshBtnVis = View.VISIBLE;

	public HintView(Context context) {
		super(context);
		init(context);
	}

	public HintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);

		hintImage = new ImageView(context);
		hintImage.setVisibility(View.GONE);
		addView(hintImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		hintText = new TextView(context);
		hintText.setGravity(Gravity.CENTER);
		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.topMargin = dip(10);
		addView(hintText, textParams);

		refreshButton = new Button(context);
		refreshButton.setText("点击刷新");
		refreshButton.setVisibility(View.GONE);
		LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = dip(10);
		addView(refreshButton, buttonParams);
	}

	private int dip(int value) {
		// Converts dp to pixels, rounding to nearest: 10dp at density 1.5 gives 15.5, which
		// truncates to 15.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	private static boolean isEmptyCode(int code) {
		return code == CODE_SUCCESS || code == CODE_NO_MORE;
	}

	/**
	 * 0 means no answer at all (no network), anything else that is no success is a server error.
	 */
	private String getErrorText(int code) {
		// Example: code 0 or -1 gives the network text, and code 500 gives the server text.
		return context.getString(code <= 0 ? R.string.NomalNetError : R.string.NomalServerError);
	}

	private void setHintText(String text) {
		hintText.setText(text);
		// An empty text hides the line, so update can show the image alone.
		hintText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	/**
	 * A null listener keeps the one set before; the button shows only while there is one.
	 */
	private void setRefreshListener(View.OnClickListener listener) {
		if (listener != null) {
			setRefreshButtonClickListener(listener);
		}
		// Example: after setRefreshBtnVis(GONE), setting a new listener still leaves the button
		// hidden.
		refreshButton.setVisibility(refreshListener != null && refreshBtnVis == View.VISIBLE ? View.VISIBLE : View.GONE);
	}

	/**
	 * 列表有数据时隐藏；为空时成功码显示提示文本，失败时显示错误文本
	 */
	public void showHint(int code, int count, String tip, View.OnClickListener listener) {
		// When the list has items, tip and listener are ignored, and the listener is not stored
		// either.
		if (count > 0) {
			setVisibility(View.GONE);
			return;
		}
		hintImage.setVisibility(View.GONE);
		if (isEmptyCode(code)) {
			// Example: code 106 with an empty tip shows the fixed no-data text.
			setHintText(TextUtils.isEmpty(tip) ? "暂无数据" : tip);
		} else {
			setHintText(TextUtils.isEmpty(tip) ? getErrorText(code) : tip);
		}
		setRefreshListener(listener);
		setVisibility(View.VISIBLE);
	}

	public void showHint(int code, int count, String tip) {
		showHint(code, count, tip, null);
	}

	public void showHint(int code, int count, int tipResId) {
		// The resource is resolved before the call, so tipResId must be a valid string id.
		showHint(code, count, context.getString(tipResId), null);
	}

	public void showHint(int code, int count, View.OnClickListener listener) {
		showHint(code, count, (String) null, listener);
	}

	public void showHintWithTip(int code, int count, String tip, View.OnClickListener listener) {
		showHint(code, count, tip, listener);
	}

	public void show(int code, int count, String tip, View.OnClickListener listener) {
		showHint(code, count, tip, listener);
	}

	public void show(int code, int count, View.OnClickListener listener) {
		showHint(code, count, (String) null, listener);
	}

	/**
	 * 显示错误提示，不看成功码
	 */
	public void showError(int code, int count, String tip, View.OnClickListener listener) {
		if (count > 0) {
			setVisibility(View.GONE);
			return;
		}
		hintImage.setVisibility(View.GONE);
		setHintText(TextUtils.isEmpty(tip) ? getErrorText(code) : tip);
		setRefreshListener(listener);
		setVisibility(View.VISIBLE);
	}

	/**
	 * 为空时显示图片，失败时按错误码显示服务端或网络错误的文本
	 */
	public void update(int code, int count, String serverError, String netError, int emptyImageRes) {
		if (count > 0) {
			setVisibility(View.GONE);
			return;
		}
		if (isEmptyCode(code)) {
			hintImage.setImageResource(emptyImageRes);
			hintImage.setVisibility(View.VISIBLE);
			setHintText(null);
		} else {
			hintImage.setVisibility(View.GONE);
			setHintText(code <= 0 ? netError : serverError);
		}
		// Passing null keeps any listener set earlier, and that listener decides whether the
		// button shows.
		setRefreshListener(null);
		setVisibility(View.VISIBLE);
	}

	public void showEmpty() {
		// Code 100 with count 0 shows the fixed no-data text and keeps the earlier listener.
		showHint(CODE_SUCCESS, 0, (String) null, null);
	}

	public void setRefreshButtonClickListener(View.OnClickListener listener) {
		refreshListener = listener;
		refreshButton.setOnClickListener(listener);
	}

	public void setRefreshBtnText(String text) {
		refreshButton.setText(text);
	}

	public void setRefreshBtnVis(int visibility) {
		refreshBtnVis = visibility;
		// Applied at once and also remembered, so later show calls keep the same choice.
		refreshButton.setVisibility(visibility);
	}

	public void setBackgroundRes(int resId) {
		setBackgroundResource(resId);
	}

	public void setBack(int color) {
		setBackgroundColor(color);
	}
}
