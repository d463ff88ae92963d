package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * The calls a platform node provider made by KtvHelper.createDelegateWrapper passes on. Node infos
 * are handed over as Objects.
 */
public interface AccessibilityDelegateJbBridge {
    Object createAccessibilityNodeInfo(int virtualViewId);

    List<Object> findAccessibilityNodeInfosByText(String text, int virtualViewId);

    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
