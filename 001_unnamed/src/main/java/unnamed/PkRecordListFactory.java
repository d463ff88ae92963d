/*
 * Creates the getPkRecordListOfToday request. The adapter kept here is handed to every
 * PkRecordListItem that TodayPkRecordRequest builds.
 */
package unnamed;

import java.util.List;

public final class PkRecordListFactory implements RequestFactory<List<PkRecordListItem>> {

	ListItemAdapter<PkRecordListItem> adapter;

	public PkRecordListFactory(ListItemAdapter<PkRecordListItem> adapter) {
		this.adapter = adapter;
	}

	@Override
	public final ApiRequest<List<PkRecordListItem>> ensureParams() {
		return new TodayPkRecordRequest(this, "getPkRecordListOfToday");
	}
}
