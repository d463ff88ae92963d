package unnamed;

/**
 * Node info handed out by NodeInfoCompat; it carries the platform node info object.
 */
public class NodeInfo {

    /** The platform AccessibilityNodeInfo, kept as an Object. */
    public Object info;
}
