/*
 * Receives the date picked for the user's birthday, formats it with the activity's date format and
 * compares it with the session birthday. The activity is told about the new date only when it
 * differs, as seconds since the epoch.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.iflytek.usr.ui.UserModifyActivity;

import java.util.Calendar;
import java.util.Date;

public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    private UserModifyActivity activity;

    public BirthdayDateSetListener(UserModifyActivity activity) {
        this.activity = activity;
    }

    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Does nothing while the picker state is 4.
        if (UserModifyActivity.getBirthdayPicker(activity).state != 4) {
            Calendar instance = Calendar.getInstance();
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month is
            // zero-based, so March arrives as 2. The time of day stays at the current time.
            instance.set(1, year);
            instance.set(2, monthOfYear);
            instance.set(5, dayOfMonth);
            String dateFormat = UserModifyActivity.getDateFormat(this.activity).format(new Date(instance.getTimeInMillis()));
            // The session stores the birthday in seconds, hence the multiplication by 1000 before
            // formatting.
            String dateFormat2 = UserModifyActivity.getDateFormat(this.activity).format(new Date(UserSession.currentUser.birthday * 1000L));
            // With a date-only format, re-picking the saved day sends nothing even though the
            // milliseconds differ.
            if (dateFormat != null && !dateFormat.equals(dateFormat2)) {
                UserModifyActivity.updateBirthday(activity, instance.getTimeInMillis() / 1000L);
            }
        }
    }
}
