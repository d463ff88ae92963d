package unnamed;

/**
 * Bus event of the MV pages: the song picker closes and the MV tabs switch to "my MV".
 */
public final class EventMsg {
}
