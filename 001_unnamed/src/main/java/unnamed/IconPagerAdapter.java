package unnamed;

/**
 * A pager adapter that also gives an icon per page, which IconPageIndicator shows.
 */
public interface IconPagerAdapter {
    /**
     * Drawable resource of the icon of the page at index.
     */
    int getItemId(int index);

    int getCount();
}
