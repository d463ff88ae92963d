package unnamed;

/**
 * Provider used when the SDK level is 16 to 18.
 */
final class NodeInfoProviderApi16 extends NodeInfoProvider {

    @Override
    public final Object createImpl(NodeInfoCompat compat) {
        // The callback holds both this provider and the wrapper the object is being created for.
        return KtvHelper.createDelegateWrapper(new ProviderCallback(this, compat));
    }
}
