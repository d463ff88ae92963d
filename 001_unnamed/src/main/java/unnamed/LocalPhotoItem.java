package unnamed;

public final class LocalPhotoItem extends BaseItem {
    @Override
    public final String getKind() {
        return "file://" + getSubtitle();
    }
}
