/*
 * Song category keyed by list id, so an id of 12 gives toplist_12.
 */
package unnamed;

public final class TopListSongCategory implements SongCategory {
    private String listId;

    public TopListSongCategory(int listId) {
        this.listId = String.valueOf(listId);
    }

    @Override
    public final String getReqSongCategory() {
        return "toplist_" + listId;
    }

}
