package unnamed;

import android.os.Build;

import java.util.List;

/**
 * Wraps an object created by the provider chosen for the current SDK level.
 */
public final class NodeInfoCompat {

    public final Object impl;

    private static NodeInfoProvider provider;

    static {
        // The provider is picked once, when the class loads, from the SDK level: 19 and up, 16 to
        // 18, and below 16 the base provider.
        if (Build.VERSION.SDK_INT >= 19) {
            provider = new NodeInfoProviderApi19();
        } else if (Build.VERSION.SDK_INT >= 16) {
            provider = new NodeInfoProviderApi16();
        } else {
            provider = new NodeInfoProvider();
        }
    }

    /**
     * Lets the provider create the wrapped object.
     */
    public NodeInfoCompat() {
        // this is handed to the provider before impl is assigned, so the provider must not read
        // impl while creating the object.
        impl = provider.createImpl(this);
    }

    /**
     * @param parcelable the object to wrap
     */
    public NodeInfoCompat(Object parcelable) {
        // The argument is stored exactly as given, with no type check.
        impl = parcelable;
    }

    /**
     * @return always null
     */
    public static NodeInfo getDefaultNodeInfo() {
        return null;
    }

    /**
     * @return always null
     */
    public static NodeInfo getEmptyNodeInfo() {
        return null;
    }

    /**
     * @return always false
     */
    public static boolean isSupported() {
        return false;
    }

    /**
     * @return always null
     */
    public static List<NodeInfo> getAllNodeInfos() {
        return null;
    }
}
