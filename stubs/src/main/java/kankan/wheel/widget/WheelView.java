/*
 * Stand-in for the app's fork of android-wheel's WheelView (not served): a small working wheel
 * picker. It shows visibleItems rows with the current item in the middle; dragging moves the
 * current item, and a tap on a row reports that item. Items come either from a 2.x adapter
 * (setViewAdapter: item views) or from a 1.x adapter (setAdapter: texts drawn with textPaint,
 * the label next to the current item).
 * setCurrentItem moves at once, also when asked to animate.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends View {
    /** The current item. */
    public int currentItem;
    /** The paint of 1.x text items. */
    public TextPaint textPaint;

    private int visibleItems = 5;
    private AbstractWheelTextAdapter viewAdapter;
    private WheelAdapter adapter;
    private String label;
    private boolean labelLeft;
    private Drawable foreground;
    private int itemHeight;

    /** The item views drawn last, by row, handed back to the adapter to reuse. */
    private final SparseArray<View> rowViews = new SparseArray<View>();
    /** The parent item views are inflated for, so they get its layout params; they are not added to it. */
    private final LinearLayout itemsParent;
    /** How far the rows are dragged from their places, in pixels. */
    private float offset;
    private float downY;
    private float lastY;
    private boolean scrolling;
    private final int touchSlop;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();
    private final List<WheelScrollListener> wheelScrollListeners = new ArrayList<WheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        rowViews.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true puts the label before the current item's text, false after it. */
    public void setLabelLeft(boolean labelLeft) {
        this.labelLeft = labelLeft;
        invalidate();
    }

    /** A drawable laid over the whole wheel. */
    public void setWheelForeground(int resource) {
        foreground = getResources().getDrawable(resource);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void addWheelScrollListener(WheelScrollListener listener) {
        wheelScrollListeners.add(listener);
    }

    public void removeWheelScrollListener(WheelScrollListener listener) {
        wheelScrollListeners.remove(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        for (WheelScrollListener listener : wheelScrollListeners) {
            listener.onWheelChanged(this, index);
        }
        invalidate();
    }

    /** Draws the items again; clearCaches also drops the item views kept for reuse. */
    public void invalidateWheel(boolean clearCaches) {
        if (clearCaches) {
            rowViews.clear();
        }
        invalidate();
    }

    private int getItemsCount() {
        if (viewAdapter != null) {
            return viewAdapter.getItemsCount();
        }
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /** The height of one row: that of the first item view, or twice the text size. */
    private int getItemHeight() {
        if (itemHeight == 0) {
            if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
                View view = viewAdapter.getItem(0, null, itemsParent);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                view.measure(unspecified, params != null && params.height > 0
                        ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : unspecified);
                itemHeight = view.getMeasuredHeight();
            }
            if (itemHeight == 0) {
                itemHeight = (int) (textPaint.getTextSize() * 2);
            }
        }
        return itemHeight;
    }

    /** The top of the first row when not dragged: the rows sit in the middle of the view. */
    private float getRowsTop() {
        return (getHeight() - visibleItems * getItemHeight()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(visibleItems * getItemHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int height = getItemHeight();
        float rowsTop = getRowsTop() + offset;
        // One row more above and below, for rows dragged partly into view.
        for (int row = -1; row <= visibleItems; row++) {
            int index = currentItem - visibleItems / 2 + row;
            if (index < 0 || index >= count) {
                continue;
            }
            float top = rowsTop + row * height;
            if (viewAdapter != null) {
                drawItemView(canvas, row, index, top, height);
            } else {
                drawItemText(canvas, index, top, height);
            }
        }
        if (foreground != null) {
            foreground.setBounds(0, 0, getWidth(), getHeight());
            foreground.draw(canvas);
        }
    }

    private void drawItemView(Canvas canvas, int row, int index, float top, int height) {
        View view = viewAdapter.getItem(index, rowViews.get(row), itemsParent);
        rowViews.put(row, view);
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, getWidth(), height);
        canvas.save();
        canvas.translate(0, top);
        view.draw(canvas);
        canvas.restore();
    }

    private void drawItemText(Canvas canvas, int index, float top, int height) {
        String text = adapter.getItem(index);
        if (index == currentItem && label != null) {
            text = labelLeft ? label + text : text + label;
        }
        float baseline = top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            lastY = downY;
            return true;
        case MotionEvent.ACTION_MOVE:
            if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                scrolling = true;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
            }
            if (scrolling) {
                scrollBy(event.getY() - lastY);
            }
            lastY = event.getY();
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (scrolling) {
                scrolling = false;
                offset = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                int row = (int) Math.floor((event.getY() - getRowsTop()) / getItemHeight());
                int index = currentItem - visibleItems / 2 + row;
                if (index >= 0 && index < getItemsCount()) {
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(this, index);
                    }
                }
            }
            return true;
        default:
            return super.onTouchEvent(event);
        }
    }

    /** Drags the rows by dy; past half a row the next item becomes the current one. */
    private void scrollBy(float dy) {
        int height = getItemHeight();
        offset += dy;
        while (offset > height / 2f && currentItem > 0) {
            offset -= height;
            setCurrentItem(currentItem - 1);
        }
        while (offset < -height / 2f && currentItem < getItemsCount() - 1) {
            offset += height;
            setCurrentItem(currentItem + 1);
        }
        // At either end the rows stop half a row out.
        offset = Math.max(-height / 2f, Math.min(height / 2f, offset));
        invalidate();
    }
}
