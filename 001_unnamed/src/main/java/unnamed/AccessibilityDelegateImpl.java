/*
 * Adapts the platform View.AccessibilityDelegate to the AccessibilityDelegateBridge interface.
 * Each override hands its arguments to the bridge and returns the bridge's answer where the method
 * has one. None of the overrides calls super, so the platform's default handling happens only if
 * the bridge performs it itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Platform accessibility delegate that passes every call to its bridge.
 */
final class AccessibilityDelegateImpl extends View.AccessibilityDelegate {
    private final AccessibilityDelegateBridge delegate;

    AccessibilityDelegateImpl(AccessibilityDelegateBridge delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The boolean from the bridge tells the platform whether populating the event is complete.
        return delegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The node info reaches the bridge through its Object parameter, so bridge code never has
        // to name AccessibilityNodeInfo.
        delegate.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // The bridge's answer decides whether the child's event is sent on up the hierarchy.
        return delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        delegate.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        delegate.sendAccessibilityEventUnchecked(host, event);
    }
}
