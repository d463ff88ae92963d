package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Date picker for the birthday. state becomes STATE_CANCELED (4) when the user backs out, so a
 * date reported after that can be ignored by the listener.
 */
public final class BirthdayPickerDialog extends DatePickerDialog {

    public static final int STATE_CANCELED = 4;

    public int state;

    /**
     * @param month zero-based, as Calendar.MONTH
     */
    public BirthdayPickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
        super(context, listener, year, month, day);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                state = STATE_CANCELED;
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        state = which == BUTTON_POSITIVE ? 0 : STATE_CANCELED;
        super.onClick(dialog, which);
    }
}
