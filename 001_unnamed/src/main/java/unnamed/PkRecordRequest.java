/*
 * API request for the PK record list. parseResult parses the response body into a
 * FightSongReocrdBean and stores it on the owning PkRecordLoader. It then wraps each record in a
 * PkChallengeItem built with the owner's activity. A null bean or null record list yields an empty
 * list. isLoadMore and oldData are not read, so the result holds only this response's records.
 * fillParams adds no parameters.
 */
package unnamed;

import com.iflytek.fightsong.record.FightSongReocrdBean;
import com.iflytek.fightsong.record.FightSongReocrdStructure;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

final class PkRecordRequest extends ApiRequest {
	private PkRecordLoader owner;

	@Override
	protected final Object parseResult(BaseResultJson result, boolean isLoadMore,
			Object oldData) {
		this.owner.records = FastJson.parseObject(result.body, FightSongReocrdBean.class);
		List<PkChallengeItem> challengeItems = new ArrayList
				<PkChallengeItem>();
		for (int i = 0; (this.owner.records != null)
				&& (this.owner.records.getRecords() != null)
				&& (i < this.owner.records.getRecords().size()); i++) {
			challengeItems.add(new PkChallengeItem(this.owner.activity, this.owner.records
					.getRecords().get(i)));
		}
		return challengeItems;
	}

	@Override
	protected final void fillParams(SignedRequest params) {
	}

	PkRecordRequest(PkRecordLoader owner, String uri) {
		super(uri);
		this.owner = owner;
	}
}
