/*
 * Extends the level-16 forwarding with the six calls that level leaves to the base class defaults,
 * each passing info and the value straight to KtvHelper. All overrides are final, so a subclass
 * can only add getViewIdResourceName, the one base method still not forwarded.
 */
package unnamed;

/**
 * Adds the visibility, accessibility focus and movement granularity calls.
 */
class NodeInfoImplApi19 extends NodeInfoImplApi16 {

    @Override
    public final boolean isVisibleToUser(Object info) {
        return KtvHelper.isVisibleToUser2(info);
    }

    @Override
    public final void setVisibleToUser(Object info, boolean visibleToUser) {
        KtvHelper.setVisibleToUser2(info, visibleToUser);
    }

    @Override
    public final boolean isAccessibilityFocused(Object info) {
        return KtvHelper.isAccessibilityFocused2(info);
    }

    @Override
    public final void setAccessibilityFocused(Object info, boolean focused) {
        KtvHelper.setAccessibilityFocused2(info, focused);
    }

    @Override
    public final void setMovementGranularities(Object info, int granularities) {
        KtvHelper.setMovementGranularities2(info, granularities);
    }

    @Override
    public final int getMovementGranularities(Object info) {
        // Unlike the base class, where a set value always reads back as 0, the value now comes
        // from KtvHelper.
        return KtvHelper.getMovementGranularities2(info);
    }
}
