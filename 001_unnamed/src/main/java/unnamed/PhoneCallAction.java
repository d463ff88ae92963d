package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PhoneCallAction implements IndexedClickListener {
	private String phoneNumber;
	private Activity activity;

	public PhoneCallAction(String phoneNo, Activity activity) {
		this.phoneNumber = phoneNo;
		this.activity = activity;
	}

	@Override
	public void onClick(View v, int which) {
		// Dials directly with ACTION_CALL. Any failure, such as a missing call permission, falls
		// back to opening the dialer; if that fails too, nothing happens.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ this.phoneNumber));
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
			} catch (Exception dialError) {
			}
		}
	}

}
