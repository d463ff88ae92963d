/*
 * Sends the owner's user id as bid and its operation string as opt, then returns the server's base
 * result unchanged.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class BlackOptTask extends ApiRequest<BaseResultJson> {
    private BlackOptRequest owner;

    BlackOptTask(BlackOptRequest request, String api) {
        super(api);
        this.owner = request;
    }

    @Override
    protected void fillParams(SignedRequest sign) {
        sign.putInt("bid", owner.bid);
        // opt is passed on as given; this task does not check its value.
        sign.putString("opt", owner.opt);
    }

    @Override
    protected BaseResultJson parseResult(BaseResultJson baseResult, boolean isFromCache,
            BaseResultJson earlierResult) {
        return baseResult;
    }

}
