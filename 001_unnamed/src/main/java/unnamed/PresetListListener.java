package unnamed;

/**
 * Listener handed to a PresetListDialog.
 */
public interface PresetListListener {
}
