/*
 * A three-column wheel picker with a main title and a second title, where each column is its own
 * WheelView showing three rows. Each setDataN installs a ThreeColWheelAdapter bound to that
 * column's wheel, plus change, scroll and click listener objects. Those classes keep the
 * per-column scroll flags and the last and current indices through the static accessors, and read
 * the per-column listener stored by setOnWheelChangedListenerN. Columns are configured separately,
 * so a caller sets the data, listener and starting index for each column it uses.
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

import unnamed.FirstWheelChangedListener;
import unnamed.FirstWheelClickListener;
import unnamed.FirstWheelScrollListener;
import unnamed.SecondWheelChangedListener;
import unnamed.SecondWheelClickListener;
import unnamed.SecondWheelScrollListener;
import unnamed.ThirdWheelChangedListener;
import unnamed.ThirdWheelScrollListener;
import unnamed.ThreeColWheelClickListener;
import unnamed.ThreeColWheelAdapter;
import unnamed.WheelItems;

public class ThreeColWheelView extends FrameLayout {
    private WheelView wheelView1;
    private WheelView wheelView2;
    private WheelView wheelView3;
    private TextView titleView;
    private TextView secondTitleView;
    private Context context;
    /**
     * The last-index, index and scrolling fields of each column are written only through the
     * static accessors below; setCurrentIndexN does not touch them.
     */
    private int lastIndex1;
    private int lastIndex2;
    private int lastIndex3;
    private int index1;
    private int index2;
    private int index3;
    /**
     * Kept here instead of being registered on a wheel; the listener classes fetch them through
     * getChangedListenerN.
     */
    private OnWheelChangedListener changedListener1;
    private OnWheelChangedListener changedListener2;
    private OnWheelChangedListener changedListener3;
    private boolean scrolling1 = false;
    private boolean scrolling2 = false;
    private boolean scrolling3 = false;

    // Accessors used by the adapter and wheel listener classes.
    public static int setLastIndex1(ThreeColWheelView view, int lastIndex1) {
        view.lastIndex1 = lastIndex1;
        return lastIndex1;
    }

    public static WheelView getWheelView1(ThreeColWheelView view) {
        return view.wheelView1;
    }

    public static WheelView setWheelView1(ThreeColWheelView view, WheelView wheelView1) {
        view.wheelView1 = wheelView1;
        return wheelView1;
    }

    public static boolean setScrolling1(ThreeColWheelView view, boolean scrolling1) {
        view.scrolling1 = scrolling1;
        return scrolling1;
    }

    public static int setIndex1(ThreeColWheelView view, int index1) {
        view.index1 = index1;
        return index1;
    }

    public static OnWheelChangedListener getChangedListener1(ThreeColWheelView view) {
        return view.changedListener1;
    }

    public static WheelView setWheelView2(ThreeColWheelView view, WheelView wheelView2) {
        view.wheelView2 = wheelView2;
        return wheelView2;
    }

    public static boolean setScrolling2(ThreeColWheelView view, boolean scrolling2) {
        view.scrolling2 = scrolling2;
        return scrolling2;
    }

    public static int setLastIndex2(ThreeColWheelView view, int lastIndex2) {
        view.lastIndex2 = lastIndex2;
        return lastIndex2;
    }

    public static WheelView setWheelView3(ThreeColWheelView view, WheelView wheelView3) {
        view.wheelView3 = wheelView3;
        return wheelView3;
    }

    public static boolean isScrolling1(ThreeColWheelView view) {
        return view.scrolling1;
    }

    public static boolean setScrolling3(ThreeColWheelView view, boolean scrolling3) {
        view.scrolling3 = scrolling3;
        return scrolling3;
    }

    public static int getLastIndex1(ThreeColWheelView view) {
        return view.lastIndex1;
    }

    public static int setIndex2(ThreeColWheelView view, int index2) {
        view.index2 = index2;
        return index2;
    }

    public static int getIndex1(ThreeColWheelView view) {
        return view.index1;
    }

    public static int setLastIndex3(ThreeColWheelView view, int lastIndex3) {
        view.lastIndex3 = lastIndex3;
        return lastIndex3;
    }

    public static int setIndex3(ThreeColWheelView view, int index3) {
        view.index3 = index3;
        return index3;
    }

    public static WheelView getWheelView2(ThreeColWheelView view) {
        return view.wheelView2;
    }

    public static OnWheelChangedListener getChangedListener2(ThreeColWheelView view) {
        return view.changedListener2;
    }

    public static boolean isScrolling2(ThreeColWheelView view) {
        return view.scrolling2;
    }

    public static int getLastIndex2(ThreeColWheelView view) {
        return view.lastIndex2;
    }

    public static int getIndex2(ThreeColWheelView view) {
        return view.index2;
    }

    public static WheelView getWheelView3(ThreeColWheelView view) {
        return view.wheelView3;
    }

    public static OnWheelChangedListener getChangedListener3(ThreeColWheelView view) {
        return view.changedListener3;
    }

    public static boolean isScrolling3(ThreeColWheelView view) {
        return view.scrolling3;
    }

    public static int getLastIndex3(ThreeColWheelView view) {
        return view.lastIndex3;
    }

    public static int getIndex3(ThreeColWheelView view) {
        return view.index3;
    }

    /**
     * Inflates the three-column layout and looks up both titles and all three wheels by id; each
     * must exist in that layout, or the later calls on them fail. All three wheels get the same
     * visible-row count and foreground drawable.
     */
    public ThreeColWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        View rootView = inflate.inflate(R.layout.ktv_wheel_view_row3_3, null);
        this.titleView = (TextView) rootView.findViewById(R.id.title_text);
        this.secondTitleView = (TextView) rootView.findViewById(R.id.title_text2);
        this.wheelView1 = (WheelView) rootView.findViewById(R.id.row3_wheelview1);
        this.wheelView2 = (WheelView) rootView.findViewById(R.id.row3_wheelview2);
        this.wheelView3 = (WheelView) rootView.findViewById(R.id.row3_wheelview3);
        this.addView(rootView);
        this.wheelView1.setVisibleItems(3);
        this.wheelView1.setWheelForeground(R.drawable.ktv_wheel_val_3);
        this.wheelView2.setVisibleItems(3);
        this.wheelView2.setWheelForeground(R.drawable.ktv_wheel_val_3);
        this.wheelView3.setVisibleItems(3);
        this.wheelView3.setWheelForeground(R.drawable.ktv_wheel_val_3);
    }

    /**
     * For every column a null argument is ignored, so a listener once set cannot be removed this
     * way.
     */
    public void setOnWheelChangedListener1(OnWheelChangedListener listener) {
        if (listener != null) {
            this.changedListener1 = listener;
        }
    }

    public void setOnWheelChangedListener2(OnWheelChangedListener listener) {
        if (listener != null) {
            this.changedListener2 = listener;
        }
    }

    public void setOnWheelChangedListener3(OnWheelChangedListener listener) {
        if (listener != null) {
            this.changedListener3 = listener;
        }
    }

    /**
     * The adapter receives both this view and wheelView1, tying it to the first column; calling
     * this again adds another set of listeners beside the existing ones.
     */
    public void setData1(WheelItems data) {
        this.wheelView1.setViewAdapter(new ThreeColWheelAdapter(this, context, data, this.wheelView1));
        this.wheelView1.addChangingListener(new FirstWheelChangedListener(this));
        this.wheelView1.addScrollingListener(new FirstWheelScrollListener(this));
        this.wheelView1.addClickingListener(new FirstWheelClickListener(this));
    }

    /**
     * Same wiring as setData1, but for the second column with its own listener classes.
     */
    public void setData2(WheelItems data) {
        this.wheelView2.setViewAdapter(new ThreeColWheelAdapter(this, context, data, this.wheelView2));
        this.wheelView2.addChangingListener(new SecondWheelChangedListener(this));
        this.wheelView2.addScrollingListener(new SecondWheelScrollListener(this));
        this.wheelView2.addClickingListener(new SecondWheelClickListener(this));
    }

    /**
     * The third column pairs its own change and scroll listeners with ThreeColWheelClickListener
     * for clicks.
     */
    public void setData3(WheelItems data) {
        this.wheelView3.setViewAdapter(new ThreeColWheelAdapter(this, context, data, this.wheelView3));
        this.wheelView3.addChangingListener(new ThirdWheelChangedListener(this));
        this.wheelView3.addScrollingListener(new ThirdWheelScrollListener(this));
        this.wheelView3.addClickingListener(new ThreeColWheelClickListener(this));
    }

    /**
     * Only moves the first wheel; index1 is left to the accessors, as with the other two columns.
     */
    public void setCurrentIndex1(int currentIndex) {
        this.wheelView1.setCurrentItem(currentIndex);
    }

    public void setCurrentIndex2(int currentIndex) {
        this.wheelView2.setCurrentItem(currentIndex);
    }

    public void setCurrentIndex3(int currentIndex) {
        this.wheelView3.setCurrentItem(currentIndex);
    }

    public void setTitle(int titleResId) {
        this.titleView.setText(titleResId);
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    /**
     * Writes the separate second title view; setTitle changes only the main title.
     */
    public void setSecondTitle(CharSequence title) {
        this.secondTitleView.setText(title);
    }
}
