package unnamed;

/**
 * Hears about the photo list of the current album: a reload is wanted, or the list now has a new
 * action listener.
 */
public interface PhotoListListener {
	void onRefreshRequested();

	void onPhotoListChanged(ActionListener listener);
}
