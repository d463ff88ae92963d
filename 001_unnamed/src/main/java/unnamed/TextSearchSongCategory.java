/*
 * Song category whose request key is the fixed string text_search_song.
 */
package unnamed;

public final class TextSearchSongCategory implements SongCategory {

    public TextSearchSongCategory() {
    }

    @Override
    public final String getReqSongCategory() {
        return "text_search_song";
    }

}
