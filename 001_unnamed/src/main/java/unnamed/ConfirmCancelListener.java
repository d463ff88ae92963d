/*
 * Listener pair for a two-choice prompt, with one method to confirm and one to cancel.
 */
package unnamed;

public interface ConfirmCancelListener {

    void onConfirm();

    void onCancel();

}
