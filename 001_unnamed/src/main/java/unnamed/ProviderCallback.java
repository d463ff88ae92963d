/*
 * Implements AccessibilityDelegateJbBridge with NodeInfoCompat's static lookups. Node creation
 * returns the wrapped info of the default NodeInfo. Text search returns the wrapped info of every
 * node NodeInfoCompat reports. Every action request is refused with false.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge from the platform node provider to NodeInfoCompat for SDK levels 16 to 18.
 */
final class ProviderCallback implements AccessibilityDelegateJbBridge {
    private final NodeInfoProviderApi16 provider;
    private final NodeInfoCompat compat;

    ProviderCallback(NodeInfoProviderApi16 provider, NodeInfoCompat compat) {
        this.provider = provider;
        this.compat = compat;
    }

    @Override
    public Object createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = NodeInfoCompat.getDefaultNodeInfo();
        // A null default node yields null rather than throwing.
        return node == null ? null : node.info;
    }

    @Override
    public List<Object> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        List<NodeInfo> nodes = NodeInfoCompat.getAllNodeInfos();
        // A null node list from NodeInfoCompat is passed on as null, while an empty list gives an
        // empty result.
        if (nodes == null) {
            return null;
        }
        List<Object> infos = new ArrayList<Object>();
        for (NodeInfo node : nodes) {
            infos.add(node.info);
        }
        return infos;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The wrapper performs no actions.
        return false;
    }
}
