/*
 * Builds the platform node provider for a NodeInfoCompat. It hands KtvHelper.createNodeProviderJb
 * a bridge whose callbacks unwrap NodeInfo wrappers to their platform info objects; the compat
 * argument is not read.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider used from SDK level 19: the platform provider also asks for the focused node.
 */
final class NodeInfoProviderApi19 extends NodeInfoProvider {

    @Override
    public final Object createImpl(NodeInfoCompat compat) {
        return KtvHelper.createNodeProviderJb(new NodeProviderJbBridge() {
            @Override
            public Object createAccessibilityNodeInfo(int virtualViewId) {
                // The id is ignored, so every virtual view gets the default node, or null when
                // there is none.
                NodeInfo node = NodeInfoCompat.getDefaultNodeInfo();
                return node == null ? null : node.info;
            }

            @Override
            public List<Object> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                // The text is ignored as well. A null list is passed on as null; otherwise each
                // node's info is copied into a new list.
                List<NodeInfo> nodes = NodeInfoCompat.getAllNodeInfos();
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

            @Override
            public Object findFocus(int focus) {
                // The focus type is ignored, so the empty node's info is returned.
                NodeInfo node = NodeInfoCompat.getEmptyNodeInfo();
                return node == null ? null : node.info;
            }
        });
    }
}
