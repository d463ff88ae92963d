package unnamed;

/**
 * Buttons of a dialog with up to three buttons; each gets the dialog so it can close it.
 */
public interface DialogCallback {
    void onConfirm(BaseCenterDialog dialog);

    void onCancel(BaseCenterDialog dialog);

    void onNeutral(BaseCenterDialog dialog);
}
