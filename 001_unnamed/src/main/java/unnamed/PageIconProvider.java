package unnamed;

/**
 * Pager adapter whose pages are shown by icons in the page indicator.
 */
public interface PageIconProvider {
    int getPageIconId(int position);
}
