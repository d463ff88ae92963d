/*
 * Handles the date chosen in MyInfoActivity's birthday picker. It builds the chosen date in a
 * Calendar and formats both it and the stored birthday with the activity's date format. It calls
 * MyInfoActivity.updateBirthday with the new date in seconds only when the two strings differ.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.iflytek.xmmusic.activitys.MyInfoActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * 生日选择监听事件
 */

public final class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {

	public BirthdayPickerListener(MyInfoActivity myinfoactivity) {
		activity = myinfoactivity;
	}

	/**
	 * 当生日被选择时触发
	 */
	@Override
	public final void onDateSet(DatePicker datepicker, int year, int monthOfYear,
			int dayOfMonth) {
		// Nothing is done when the picker's state field equals 4.
		if (MyInfoActivity.getDatePicker(activity).state != 4) {
			// getInstance starts from the current moment, so only year, month and day are
			// replaced; monthOfYear is zero-based, matching Calendar.MONTH.
			Calendar instance = Calendar.getInstance();
			instance.set(Calendar.YEAR, year);
			instance.set(Calendar.MONTH, monthOfYear);
			instance.set(Calendar.DATE, dayOfMonth);
			String dateString = MyInfoActivity.getDateFormat(activity)
					.format(new Date(instance.getTimeInMillis())); // 现将设置的日期信息转换成字符串

			/* 为了判断生日信息是否发生了改变 */
			String userdate = MyInfoActivity.getDateFormat(activity)
					.format(new Date(UserSession.currentUser.birthday * 1000L));

			// The stored birthday is in seconds, so it is multiplied by 1000 for Date and the new
			// value is divided by 1000 before sending; e.g. 946684800 s becomes 946684800000 ms.
			// Comparing formatted strings means a same-day pick sends nothing.
			if (dateString != null && !dateString.equals(userdate)) {
				MyInfoActivity.updateBirthday(activity, 
						instance.getTimeInMillis() / 1000L);
			}
		}
	}

	private MyInfoActivity activity;

}
