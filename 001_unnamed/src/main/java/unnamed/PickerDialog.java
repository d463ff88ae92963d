/*
 * Plain platform Dialog that keeps the PickerListener passed with the context to its constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Picker dialog opened by KtvHelper.showPickerDialog.
 */
public final class PickerDialog extends Dialog {
    private PickerListener listener;

    public PickerDialog(Context context, PickerListener listener) {
        super(context);
        this.listener = listener;
    }
}
