/*
 * Text flow callbacks: message, busy flag, dismiss.
 */
package unnamed;

public interface TextCallback {
    void showMessage(String message);

    void setBusy(boolean busy);

    void dismiss();
}
