/*
 * On click, launches InviteFriActivity with the main activity as its Context, whatever view or
 * result code the click carries.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.iflytek.room.ui.InviteFriActivity;
import com.iflytek.xmmusic.ui.main.MainActivity;

public final class InviteClickListener implements IndexedClickListener {
	private MainActivity activity;
	
	public InviteClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public void onClick(View v, int resultCode) {
		//邀请朋友
		InviteFriActivity.launch((Context) activity);
	}

}
