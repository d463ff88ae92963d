/*
 * A minus/plus stepper that shows a quantity. Both buttons act on the CountLimiter held by
 * presenter, moving it by one step within its minimum and maximum. After each change the limiter's
 * checkMin and checkMax run. The onMinimumChecked and onMaximumChecked callbacks then enable or
 * grey out the matching button and redraw the number. Only changes that really happen are passed
 * on to the optional CountChangeListener.
 */
package com.iflytek.xmmusic.mall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

import unnamed.CountChangeListener;
import unnamed.CountLimitListener;
import unnamed.CountLimiter;
import unnamed.ItemCountHolder;

public class SelectNumberView extends LinearLayout implements CountLimitListener,
		View.OnClickListener
{
	private FrameLayout minusButton, plusButton;
	private TextView numberText;
	/**
	 * Created in the constructor with this view as its limit listener; its counter is the state
	 * that both buttons change.
	 */
	public ItemCountHolder presenter;
	private CountChangeListener addOrSubListener;

	public SelectNumberView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		View mRootView = inflater.inflate(R.layout.select_number, this);
		minusButton = (FrameLayout) mRootView.findViewById(R.id.itemMinus);
		plusButton = (FrameLayout) mRootView.findViewById(R.id.itemPlus);
		numberText = (TextView) mRootView.findViewById(R.id.tvBuyNumber);
		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		presenter = new ItemCountHolder(this);
		// Shows the starting count before any click happens.
		updateNumberText(presenter.counter);

	}

	public void setIAddOrSubOprListener(CountChangeListener l)
	{
		addOrSubListener = l;
	}

	@Override
	public void onClick(View v)
	{
		// A click at a limit changes nothing, returns false and notifies no listener.
		boolean eventTriggered = false;

		if (v == minusButton)
		{
			eventTriggered = decrease(presenter);
			if (eventTriggered && null != addOrSubListener) {
				addOrSubListener.onDecrease(presenter);
			}
		}
		else if (v == plusButton)
		{
			eventTriggered = increase(presenter);
			if (eventTriggered && null != addOrSubListener) {
				addOrSubListener.onIncrease(presenter);
			}
		}
	}

	@Override
	public final void onMinimumChecked(boolean pass, CountLimiter counter) {
		// 小于等于数量下限,将不感应点击,按钮置灰
		minusButton.setEnabled(pass);
		updateNumberText(counter);
	}

	@Override
	public final void onMaximumChecked(boolean pass, CountLimiter counter) {
		// 大于等于数量上限,将不感应点击,按钮置灰
		plusButton.setEnabled(pass);
		updateNumberText(counter);
	}

	private void updateNumberText(CountLimiter counter)
	{
		numberText.setText(String.valueOf(counter.current));
	}

	/** 增加商品数量，返回成功与否状态 */
	private static boolean increase(ItemCountHolder holder)
	{
		CountLimiter counter = holder.counter;
		// The whole step must fit, e.g. current 3, step 2, maximum 4 gives 5 > 4, so the click is
		// refused and the count stays 3.
		if (counter.current + counter.step <= counter.maximum)
		{
			counter.current += counter.step;
			// Both checks run after either change, so leaving one limit re-enables the opposite
			// button, e.g. rising from the minimum turns minus back on.
			counter.checkMin();
			counter.checkMax();
			return true;
		}
		return false;
	}

	/** 减少商品数量，返回成功与否状态 */
	private static boolean decrease(ItemCountHolder holder)
	{
		CountLimiter counter = holder.counter;
		// E.g. current 1, step 1, minimum 1 gives 0 < 1, so the click is refused and no listener
		// hears of it.
		if (counter.current - counter.step >= counter.minimum)
		{
			counter.current -= counter.step;
			counter.checkMin();
			counter.checkMax();
			return true;
		}
		return false;
	}
}
