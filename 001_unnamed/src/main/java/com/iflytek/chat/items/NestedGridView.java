/*
 * A `GridView` that reports the full height of all its rows instead of a bounded, scrolling
 * height. This lets it sit inside another scrolling container and show every item. Only
 * measurement changes; the constructors just pass through.
 */
package com.iflytek.chat.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestedGridView extends GridView {

    @SuppressWarnings("UnusedDeclaration")
    public NestedGridView(Context context) {
        super(context);
    }

    @SuppressWarnings("UnusedDeclaration")
    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration")
    public NestedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // `MeasureSpec` keeps the mode in the top two bits, so the size must fit the remaining
        // bits. `Integer.MAX_VALUE >> 2` is a size that large, and with AT_MOST the grid grows to
        // its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
