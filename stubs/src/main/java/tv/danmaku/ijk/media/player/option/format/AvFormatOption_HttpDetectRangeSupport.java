/*
 * Stand-in for ijkplayer's AvFormatOption_HttpDetectRangeSupport (not served, old API): whether to
 * probe HTTP range support.
 */
package tv.danmaku.ijk.media.player.option.format;

public enum AvFormatOption_HttpDetectRangeSupport {
    Disable
}
