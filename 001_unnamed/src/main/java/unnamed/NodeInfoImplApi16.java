/*
 * Implements the node info calls by passing the info object and arguments to KtvHelper unchanged
 * and returning its result as is. Every override is final, so subclasses can only add the methods
 * left to the base class: visibility to user, accessibility focus, movement granularities and the
 * view id resource name, which at this level still return false, 0 or null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Forwards every call to {@link KtvHelper}.
 */
class NodeInfoImplApi16 extends NodeInfoImpl {

    @Override
    public final Object obtain(Object info) {
        // Whatever KtvHelper returns is handed back unchanged, replacing the base class's null,
        // and being final this is also what every subclass uses.
        return KtvHelper.obtainNodeInfo(info);
    }

    @Override
    public final void addAction(Object info, int action) {
        // The action value is passed on with no range check and this class keeps no record of it,
        // so getActions reports only what KtvHelper holds.
        KtvHelper.addAction2(info, action);
    }

    @Override
    public final void addChild(Object info, View child) {
        KtvHelper.addChildView(info, child);
    }

    @Override
    public final int getActions(Object info) {
        // Returns KtvHelper's value directly instead of the base class's constant 0.
        return KtvHelper.getActions2(info);
    }

    @Override
    public final void getBoundsInParent(Object info, Rect outBounds) {
        KtvHelper.setBoundsInParent2(info, outBounds);
    }

    @Override
    public final void getBoundsInScreen(Object info, Rect outBounds) {
        // outBounds is an output argument: KtvHelper writes into the caller's Rect and nothing is
        // returned.
        KtvHelper.getBoundsInScreen2(info, outBounds);
    }

    @Override
    public final CharSequence getClassName(Object info) {
        return KtvHelper.getClassName2(info);
    }

    @Override
    public final CharSequence getPackageName(Object info) {
        return KtvHelper.getPackageName2(info);
    }

    @Override
    public final CharSequence getContentDescription(Object info) {
        return KtvHelper.getContentDescription2(info);
    }

    @Override
    public final CharSequence getText(Object info) {
        return KtvHelper.getText2(info);
    }

    /**
     * This and the boolean getters below return KtvHelper's answer directly, replacing the base
     * class's constant false.
     */
    @Override
    public final boolean isCheckable(Object info) {
        return KtvHelper.isCheckable2(info);
    }

    @Override
    public final boolean isChecked(Object info) {
        return KtvHelper.isChecked2(info);
    }

    @Override
    public final boolean isClickable(Object info) {
        return KtvHelper.isClickable2(info);
    }

    @Override
    public final boolean isEnabled(Object info) {
        return KtvHelper.isEnabled2(info);
    }

    @Override
    public final boolean isFocusable(Object info) {
        return KtvHelper.isFocusable2(info);
    }

    @Override
    public final boolean isFocused(Object info) {
        return KtvHelper.isFocused2(info);
    }

    @Override
    public final boolean isLongClickable(Object info) {
        return KtvHelper.isLongClickable2(info);
    }

    @Override
    public final boolean isPassword(Object info) {
        return KtvHelper.isPassword2(info);
    }

    @Override
    public final boolean isScrollable(Object info) {
        return KtvHelper.isScrollable2(info);
    }

    @Override
    public final boolean isSelected(Object info) {
        return KtvHelper.isSelected2(info);
    }

    /**
     * The caller's Rect is passed on without this class keeping a copy, so later changes to that
     * Rect are not tracked here.
     */
    @Override
    public final void setBoundsInParent(Object info, Rect bounds) {
        KtvHelper.setBoundsInParent(info, bounds);
    }

    @Override
    public final void setBoundsInScreen(Object info, Rect bounds) {
        KtvHelper.setBoundsInScreen2(info, bounds);
    }

    /**
     * Like the other setters here, this keeps no state in this object; the value goes straight
     * through KtvHelper onto info, so reads must also go through KtvHelper.
     */
    @Override
    public final void setClassName(Object info, CharSequence className) {
        KtvHelper.setClassName2(info, className);
    }

    @Override
    public final void setClickable(Object info, boolean clickable) {
        KtvHelper.setClickable2(info, clickable);
    }

    @Override
    public final void setContentDescription(Object info, CharSequence description) {
        KtvHelper.setContentDescription2(info, description);
    }

    @Override
    public final void setEnabled(Object info, boolean enabled) {
        KtvHelper.setEnabled2(info, enabled);
    }

    @Override
    public final void setFocusable(Object info, boolean focusable) {
        KtvHelper.setFocusable2(info, focusable);
    }

    @Override
    public final void setFocused(Object info, boolean focused) {
        KtvHelper.setFocused2(info, focused);
    }

    @Override
    public final void setLongClickable(Object info, boolean isLongClickable) {
        KtvHelper.setLongClickable2(info, isLongClickable);
    }

    @Override
    public final void setPackageName(Object info, CharSequence packageName) {
        KtvHelper.setPackageName2(info, packageName);
    }

    @Override
    public final void setParent(Object info, View parent) {
        KtvHelper.setParent2(info, parent);
    }

    @Override
    public final void setScrollable(Object info, boolean scrollable) {
        KtvHelper.setScrollable2(info, scrollable);
    }

    @Override
    public final void setSelected(Object info, boolean selected) {
        KtvHelper.setSelected2(info, selected);
    }

    /**
     * The given root view is handed to KtvHelper as the source of info.
     */
    @Override
    public final void setSourceView(Object info, View root) {
        KtvHelper.setSource2(info, root);
    }

    /**
     * Final here too, so each subclass releases info through KtvHelper.recycleNodeInfo.
     */
    @Override
    public final void recycle(Object info) {
        KtvHelper.recycleNodeInfo(info);
    }

}
