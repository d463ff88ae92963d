/*
 * Bridges the platform date picker dialog to a DateCallback. The picked year, month and day are
 * converted with FaceUtils.toDateMillis and passed on.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * <p/>
 * 选择日期 监听
 */
public final class DatePickListener implements
        DatePickerDialog.OnDateSetListener {
    private DatePickRequest request;

    public DatePickListener(DatePickRequest mr) {
        this.request = mr;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // A request without a callback ignores the pick.
        if (request.listener != null) {
            request.listener.onDatePicked(FaceUtils.toDateMillis(year, month,
                    day));
        }
    }
}
