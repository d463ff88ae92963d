/*
 * Dialog for editing the nickname, prefilled with the session user's name and the cursor at the
 * end. The save button starts disabled, and NameTextWatcher enables it only while the text differs
 * from the original. Save is handled by NameConfirmListener; cancel has no listener.
 * UserSession.currentUser must be non-null when the dialog is built. The static activity is
 * overwritten by every new instance and read by the listener and the callback.
 */
package unnamed;

import android.app.Activity;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

public final class UserNameDialog extends BaseDialog {

    static Activity activity;

    /**
     * 用户名输入框
     */
    EditText nameInput;

    /**
     * 初始用户名称
     */
    String originalName;

    public UserNameDialog(final Activity activity1) {
        super(activity1);
        activity = activity1;
        this.widthRatio = 0.85;

        final View view = LayoutInflater.from(activity).inflate(R.layout.edit_nick_dialog, null);
        this.nameInput = (EditText) view.findViewById(R.id.edit_nickname);
        this.nameInput.setText(UserSession.currentUser.username);
        // The watcher is added after setText, so the initial fill does not run it, and the button
        // is disabled explicitly below.
        this.nameInput.addTextChangedListener(new NameTextWatcher(this));
        this.originalName = UserSession.currentUser.username;

        Selection.setSelection(this.nameInput.getText(), this.nameInput.getText().length());
        this.positiveButton.setEnabled(false);
        this.positiveButton.setBackgroundResource(R.drawable.anoymous_dlg_enable_bg);

        this.setTitle("");
        this.setContent(view);
        this.setPositiveButton(R.string.nickname_save_button, new NameConfirmListener(this));
        this.setNegativeButton(R.string.dialog_cancel_button, null);
    }
}
