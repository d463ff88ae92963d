package unnamed;

/**
 * Adds the view id resource name lookup.
 */
class NodeInfoImplApi18 extends NodeInfoImplApi19 {

    /**
     * Extends the API 19 class, so this class answers every call in the hierarchy.
     */
    @Override
    public final String getViewIdResourceName(Object info) {
        return KtvHelper.getViewIdResourceName(info);
    }

}
