package unnamed;

/**
 * Callbacks for the two option images of ShareChooserDialog, each given the dialog.
 */
public interface DialogActionListener {
	void onFirstOption(ShareChooserDialog dialog);

	void onSecondOption(ShareChooserDialog dialog);

}
