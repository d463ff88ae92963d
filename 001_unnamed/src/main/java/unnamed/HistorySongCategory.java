package unnamed;

public final class HistorySongCategory implements SongCategory {
    public HistorySongCategory() {
    }

    @Override
    public final String getReqSongCategory() {
        // Fixed string, the same for every instance.
        return "song_history";
    }
}
