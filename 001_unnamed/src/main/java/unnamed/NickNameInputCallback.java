/*
 * Callback a nickname input uses to report a submitted name or being shown.
 */
package unnamed;

public interface NickNameInputCallback {
	void onSubmit(String pNickName);

	void onShow();
}
