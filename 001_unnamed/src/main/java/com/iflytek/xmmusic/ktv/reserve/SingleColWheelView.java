/*
 * A single-column wheel picker. The constructor inflates a titled layout holding one WheelView
 * that shows three rows, and setData installs a text adapter plus change, scroll and click
 * listener objects. Those helper classes keep this view's scroll flag and its last and current
 * index through the static accessors. They also read the listener stored by
 * setOnWheelChangedListener, which is kept here rather than registered on the wheel.
 */
package com.iflytek.xmmusic.ktv.reserve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import unnamed.SingleColTextAdapter;
import unnamed.SingleColWheelChangeListener;
import unnamed.SingleColWheelClickListener;
import unnamed.SingleColWheelScrollListener;
import unnamed.WheelItems;

public class SingleColWheelView extends FrameLayout {
    private WheelView wheelView;
    private TextView titleView;
    private Context context;
    private SingleColTextAdapter adapter;
    /**
     * Changed only through setScrolling; nothing in this class writes it otherwise.
     */
    private boolean scrolling = false;
    private int lastIndex;
    private OnWheelChangedListener changedListener;
    /**
     * currentIndex and lastIndex are likewise updated only through the static accessors, never by
     * setCurrentIndex.
     */
    private int currentIndex;

    // Accessors used by the adapter and wheel listener classes.
    public static int setLastIndex(SingleColWheelView view, int lastIndex) {
        view.lastIndex = lastIndex;
        return lastIndex;
    }

    public static WheelView getWheelView(SingleColWheelView view) {
        return view.wheelView;
    }

    public static WheelView setWheelView(SingleColWheelView view, WheelView wheelView) {
        view.wheelView = wheelView;
        return wheelView;
    }

    public static boolean setScrolling(SingleColWheelView view, boolean scrolling) {
        view.scrolling = scrolling;
        return scrolling;
    }

    public static int updateCurrentIndex(SingleColWheelView view, int currentIndex) {
        view.currentIndex = currentIndex;
        return currentIndex;
    }

    public static OnWheelChangedListener getChangedListener(SingleColWheelView view) {
        return view.changedListener;
    }

    public static boolean isScrolling(SingleColWheelView view) {
        return view.scrolling;
    }

    public static int getLastIndex(SingleColWheelView view) {
        return view.lastIndex;
    }

    public static int getCurrentIndex(SingleColWheelView view) {
        return view.currentIndex;
    }

    public SingleColWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        View rootView = inflate.inflate(R.layout.ktv_wheel_view_row3, null);
        this.titleView = (TextView) rootView.findViewById(R.id.title_text);
        this.wheelView = (WheelView) rootView.findViewById(R.id.row3_wheelview);
        this.addView(rootView);
        this.wheelView.setVisibleItems(3);
        this.wheelView.setWheelForeground(R.drawable.ktv_wheel_val_3);
    }

    /**
     * A null argument is ignored, so a listener once set cannot be cleared here.
     */
    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        if (listener != null) {
            this.changedListener = listener;
        }
    }

    /**
     * Each call builds a new adapter and adds another set of the three listeners, so calling it
     * twice leaves the earlier listeners attached alongside the new ones.
     */
    public void setData(WheelItems data) {
        this.adapter = new SingleColTextAdapter(this, context, data);
        this.wheelView.setViewAdapter(adapter);
        this.wheelView.addChangingListener(new SingleColWheelChangeListener(this));
        this.wheelView.addScrollingListener(new SingleColWheelScrollListener(this));
        this.wheelView.addClickingListener(new SingleColWheelClickListener(this));
    }

    /**
     * Only moves the wheel; the stored index fields change only through the accessors.
     */
    public void setCurrentIndex(int currentIndex) {
        this.wheelView.setCurrentItem(currentIndex);
    }

    public void setTitle(int titleResId) {
        this.titleView.setText(titleResId);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }
}
