/*
 * Handles UserKCoinMessage. It reads the integer count from the extra JSON, stores it in
 * currentUser.kCoin and saves the user through PreferencesCache. Malformed JSON or a missing count
 * is only logged, and nothing is posted.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserKCoinHandler extends CommandHandler {

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {

		int count;
		try {
			count = new JSONObject(cmd.getExtra()).getInt("count");
			UserSession.currentUser.kCoin = count;
			PreferencesCache.getInstance().saveObject(UserSession.currentUser);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final String getCommandName() {
		return "UserKCoinMessage";
	}


}
