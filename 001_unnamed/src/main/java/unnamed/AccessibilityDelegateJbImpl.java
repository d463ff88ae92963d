/*
 * Adapts the platform AccessibilityNodeProvider to AccessibilityDelegateJbBridge, turning the
 * bridge's Object results back into node infos.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Platform node provider (API 16 and up) that passes every call to its bridge.
 */
final class AccessibilityDelegateJbImpl extends AccessibilityNodeProvider {
    private final AccessibilityDelegateJbBridge delegate;

    AccessibilityDelegateJbImpl(AccessibilityDelegateJbBridge delegate) {
        this.delegate = delegate;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // The bridge must return an AccessibilityNodeInfo or null; any other type throws
        // ClassCastException here.
        return (AccessibilityNodeInfo) delegate.createAccessibilityNodeInfo(virtualViewId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // A List<Object> cannot be cast straight to List<AccessibilityNodeInfo>, so the cast goes
        // through List<?>. The elements are not checked here, so a wrong element fails only where
        // the caller reads it.
        return (List<AccessibilityNodeInfo>) (List<?>) delegate.findAccessibilityNodeInfosByText(text, virtualViewId);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return delegate.performAction(virtualViewId, action, arguments);
    }
}
