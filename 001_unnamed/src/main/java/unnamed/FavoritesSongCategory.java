/*
 * Song category whose request key is the fixed string song_favorites.
 */
package unnamed;

public final class FavoritesSongCategory implements SongCategory {

    public FavoritesSongCategory() {
    }
    @Override
    public final String getReqSongCategory() {
        return "song_favorites";
    }
}
