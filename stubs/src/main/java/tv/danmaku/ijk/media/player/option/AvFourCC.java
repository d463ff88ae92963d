/* Stand-in for ijkplayer's AvFourCC (not served, old API): video output formats. */
package tv.danmaku.ijk.media.player.option;

public enum AvFourCC {
    SDL_FCC_RV32
}
