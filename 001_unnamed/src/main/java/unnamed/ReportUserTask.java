/*
 * Sends the bid from its ReportUserRequest with the report request and returns the raw result
 * unparsed.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ReportUserTask extends ApiRequest
{
    private ReportUserRequest factory;
    ReportUserTask(ReportUserRequest factory, String action) {
        super(action);
        this.factory = factory;
    }

    @Override
    protected Object parseResult(BaseResultJson result, boolean rawResult, Object extra) {
        return result;
    }

    @Override
    protected void fillParams(SignedRequest params) {
        // bid is the only value taken from the request; no room codes are sent.
        params.putInt("bid", factory.bid);
        if (KtvHelper.hasLength(null)){
            params.putString("note", (String) null);
        }
    }
}
