/*
 * Gives the string key that identifies a song category in requests.
 */
package unnamed;

public interface SongCategory {
    String getReqSongCategory();
}
