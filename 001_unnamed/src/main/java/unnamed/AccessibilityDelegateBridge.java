package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * The calls a platform accessibility delegate made by KtvHelper.createDelegate passes on. The node
 * info is handed over as an Object.
 */
public interface AccessibilityDelegateBridge {
    boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event);

    void onInitializeAccessibilityEvent(View host, AccessibilityEvent event);

    void onInitializeAccessibilityNodeInfo(View host, Object info);

    void onPopulateAccessibilityEvent(View host, AccessibilityEvent event);

    boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event);

    void sendAccessibilityEvent(View host, int eventType);

    void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event);
}
