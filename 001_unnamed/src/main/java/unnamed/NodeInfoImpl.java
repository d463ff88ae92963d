/*
 * Forms the bottom of a chain of SDK-level strategies that read and write a node info object
 * handed in as a plain Object, so callers never touch the platform type directly. Subclasses
 * override groups of these methods to forward to KtvHelper; anything they leave alone keeps the
 * inert behaviour here, where the info argument is ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Base implementation: getters return null, false or 0 and setters do nothing.
 */
public class NodeInfoImpl {

    /**
     * Package-private, so only classes in this package can create or extend it.
     */
    NodeInfoImpl() {}

    /**
     * Callers on this level get null back rather than a copy and must handle that before passing
     * it to the other methods.
     */
    public Object obtain(Object info) {
        return null;
    }

    public void addAction(Object info, int action) {

    }

    public void addChild(Object info, View child) {

    }

    public int getActions(Object info) {
        return 0;
    }

    /**
     * The caller's Rect keeps whatever values it held before the call.
     */
    public void getBoundsInParent(Object info, Rect outBounds) {

    }

    public void getBoundsInScreen(Object info, Rect outBounds) {

    }

    public CharSequence getClassName(Object info) {
        return null;
    }

    public CharSequence getPackageName(Object info) {
        return null;
    }

    public CharSequence getContentDescription(Object info) {
        return null;
    }

    public CharSequence getText(Object info) {
        return null;
    }

    public boolean isCheckable(Object info) {
        return false;
    }

    public boolean isChecked(Object info) {
        return false;
    }

    public boolean isClickable(Object info) {
        return false;
    }

    public boolean isEnabled(Object info) {
        return false;
    }

    public boolean isFocusable(Object info) {
        return false;
    }

    public boolean isFocused(Object info) {
        return false;
    }

    public boolean isVisibleToUser(Object info) {
        return false;
    }

    public boolean isAccessibilityFocused(Object info) {
        return false;
    }

    public boolean isLongClickable(Object info) {
        return false;
    }

    public boolean isPassword(Object info) {
        return false;
    }

    public boolean isScrollable(Object info) {
        return false;
    }

    public boolean isSelected(Object info) {
        return false;
    }

    /**
     * Nothing is stored here, so getMovementGranularities still returns 0 after a call with, say,
     * 4.
     */
    public void setMovementGranularities(Object info, int granularities) {

    }

    public int getMovementGranularities(Object info) {
        return 0;
    }

    public void setBoundsInParent(Object info, Rect bounds) {

    }

    public void setBoundsInScreen(Object info, Rect bounds) {

    }

    public void setClassName(Object info, CharSequence className) {

    }

    public void setClickable(Object info, boolean clickable) {

    }

    public void setContentDescription(Object info, CharSequence description) {

    }

    public void setEnabled(Object info, boolean enabled) {

    }

    public void setFocusable(Object info, boolean focusable) {

    }

    public void setFocused(Object info, boolean focused) {

    }

    public void setVisibleToUser(Object info, boolean visibleToUser) {

    }

    public void setAccessibilityFocused(Object info, boolean focused) {

    }

    public void setLongClickable(Object info, boolean isLongClickable) {

    }

    public void setPackageName(Object info, CharSequence packageName) {

    }

    public void setParent(Object info, View parent) {

    }

    public void setScrollable(Object info, boolean scrollable) {

    }

    public void setSelected(Object info, boolean selected) {

    }

    public void setSourceView(Object info, View root) {

    }

    /**
     * Nothing is released here, so calling it more than once has no effect.
     */
    public void recycle(Object info) {

    }

    /**
     * Still returns null in each subclass that does not override it.
     */
    public String getViewIdResourceName(Object info) {
        return null;
    }
}
