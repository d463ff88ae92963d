/*
 * Request factory for the PK record list. ensureParams builds a PkRecordRequest for
 * "getPkRecordList". The request writes the parsed bean into records and uses activity to build
 * each list item.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.fightsong.record.FightSongReocrdBean;

import java.util.List;

public final class PkRecordLoader implements RequestFactory<List<PkChallengeItem>> {
	public FightSongReocrdBean records;
	Activity activity;

	@Override
	public final ApiRequest<List<PkChallengeItem>> ensureParams() {
		return new PkRecordRequest(this, "getPkRecordList");
	}

	public PkRecordLoader(Activity hostActivity) {
		this.activity = hostActivity;
	}
}
