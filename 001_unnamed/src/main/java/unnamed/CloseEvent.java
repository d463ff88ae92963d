package unnamed;

/**
 * Bus event closing the MV making screens.
 */
public final class CloseEvent {
}
