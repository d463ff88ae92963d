/*
 * Saves a birthday picked in the date dialog, but only when it falls on a different day from the
 * stored one.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.iflytek.usr.ui.MyInfoModifyActivity;

import java.util.Calendar;
import java.util.Date;

public final class InfoModifyBirthdayListener implements DatePickerDialog.OnDateSetListener
{
    private MyInfoModifyActivity activity;
    
    public InfoModifyBirthdayListener(final MyInfoModifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
        // Nothing is done while the picker's state is 4.
        if (MyInfoModifyActivity.getDatePicker(this.activity).state != 4) {
            final Calendar instance = Calendar.getInstance();
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month from the picker is
            // zero-based, and the time of day stays at the current time.
            instance.set(1, year);
            instance.set(2, month);
            instance.set(5, day);
            final String format = MyInfoModifyActivity.getDateFormat(this.activity).format(new Date(instance.getTimeInMillis()));
            final String format2 = MyInfoModifyActivity.getDateFormat(this.activity).format(new Date(UserSession.currentUser.birthday * 1000L));
            // Comparing the formatted strings ignores the time of day, so picking the stored
            // birthday again sends no request. The new value is passed in seconds.
            if (format != null && !format.equals(format2)) {
                MyInfoModifyActivity.saveBirthday(this.activity, instance.getTimeInMillis() / 1000L);
            }
        }
    }
}
