/*
 * Callback pair for a two-choice prompt, with one method to confirm and one to cancel.
 */
package unnamed;

public interface ConfirmCancelCallback {

    void onConfirm();

    void onCancel();

}
