/*
 * Disables touch on the children of the pull view's content layout while the scroll state is 1
 * (dragging), and re-enables it in states 0 and 2.
 */
package unnamed;

import com.iflytek.views.pullexpandlib.PullExpandViewAbove;

public final class ChildrenEnabledListener extends SimpleScrollStateListener {
    private PullExpandViewAbove pullAbove;

    public ChildrenEnabledListener(PullExpandViewAbove pullAbove) {
        this.pullAbove = pullAbove;
    }

    @Override
    public final void onScrollStateChanged(int scrollState) {
        // Does nothing until a content layout exists; any other state value leaves the children as
        // they are.
        if (PullExpandViewAbove.getContentLayout(pullAbove) != null) switch (scrollState) {
            case 0:
            case 2:
                PullExpandViewAbove.getContentLayout(pullAbove).setChildrenEnabled(true);
                break;
            case 1:
                PullExpandViewAbove.getContentLayout(pullAbove).setChildrenEnabled(false);
                break;
        }
    }
}
