/*
 * Song category whose request key is the fixed string voice_search_song.
 */
package unnamed;

public final class VoiceSearchSongCategory implements SongCategory {
    public VoiceSearchSongCategory() {
    }
    @Override
    public final String getReqSongCategory() {
        return "voice_search_song";
    }
}
