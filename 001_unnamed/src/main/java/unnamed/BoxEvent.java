package unnamed;

/**
 * Bus event asking the box page to come forward; BoxFragment then opens its interaction or song
 * selection tab.
 */
public final class BoxEvent {
}
