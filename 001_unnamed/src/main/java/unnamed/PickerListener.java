package unnamed;

/**
 * Listener handed to a PickerDialog.
 */
public interface PickerListener {
}
