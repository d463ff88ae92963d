package unnamed;

/**
 * Provider used below SDK level 16: it creates no platform object.
 */
class NodeInfoProvider {

    /**
     * @return the platform object for the wrapper, here always null
     */
    public Object createImpl(NodeInfoCompat compat) {
        return null;
    }
}
