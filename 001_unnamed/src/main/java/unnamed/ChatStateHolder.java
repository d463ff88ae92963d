package unnamed;

/**
 * State of one chat page, kept by its ChatPresenter.
 */
public final class ChatStateHolder {
}
