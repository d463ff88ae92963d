/*
 * Carries the bid that ReportUserTask sends with the "reportUser" action; the result is the raw
 * BaseResultJson.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ReportUserRequest implements RequestFactory<BaseResultJson> {
    int bid;

    public ReportUserRequest(int bid) {
        this.bid = bid;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new ReportUserTask(this, "reportUser");
    }
}
