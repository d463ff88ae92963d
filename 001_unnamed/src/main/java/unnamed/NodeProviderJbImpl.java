/*
 * Adapts the bridge's Object-typed answers to the platform provider's API by casting them. The
 * bridge must return AccessibilityNodeInfo objects or null, or the casts throw ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Platform node provider (API 19 and up) that passes every call to its bridge.
 */
final class NodeProviderJbImpl extends AccessibilityNodeProvider {
    private final NodeProviderJbBridge bridge;

    NodeProviderJbImpl(NodeProviderJbBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return (AccessibilityNodeInfo) bridge.createAccessibilityNodeInfo(virtualViewId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // List<Object> cannot be cast straight to List<AccessibilityNodeInfo>, so the cast goes
        // through List<?>. The elements are not checked here, so a wrong element fails only when
        // it is read.
        return (List<AccessibilityNodeInfo>) (List<?>) bridge.findAccessibilityNodeInfosByText(text, virtualViewId);
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return bridge.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return (AccessibilityNodeInfo) bridge.findFocus(focus);
    }
}
