package unnamed;

/**
 * The calls a platform node provider made by KtvHelper.createNodeProviderJb passes on; on top of
 * the SDK 16 calls it asks for the focused node (SDK 19 and up).
 */
public interface NodeProviderJbBridge extends AccessibilityDelegateJbBridge {
    Object findFocus(int focus);
}
