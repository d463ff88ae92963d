package unnamed;

/**
 * Keeps the row's expanded flag in step with its delete panel, so a rebind restores it.
 */
final class ChatToggleListener implements OnToggleListener {
    private ChatItemView item;

    ChatToggleListener(ChatItemView item) {
        this.item = item;
    }

    @Override
    public final void onToggle(boolean isOn) {
        item.expanded = isOn;
    }
}
