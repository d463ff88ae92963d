package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.iflytek.xmmusic.activitys.RegisterActivity;

public final class RegisterInputWatcher implements TextWatcher {
    private RegisterActivity activity;

    public RegisterInputWatcher(RegisterActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() != 0) {
            RegisterActivity.getPopupHelper(this.activity).setAnchor( RegisterActivity.getEmailInput(this.activity));
            RegisterActivity.getPopupHelper(this.activity).filter( editable.toString());
            return;
        }
        RegisterActivity.getPopupHelper(this.activity).dismiss();
    }
}
