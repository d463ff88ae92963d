/*
 * Carries a user id and an operation string, and builds the task that posts both to the blackOpt
 * API.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 将指定的用户添加到黑名单或从黑名单中移除
 * 
 */
public final class BlackOptRequest implements RequestFactory<BaseResultJson> {
    int bid; // 指定用户的ID
    String opt; // 操作

    public BlackOptRequest (int bid, String opt) {
        this.bid = bid;
        this.opt = opt;
    }

    @Override
    public final ApiRequest<BaseResultJson> ensureParams() {
        return new BlackOptTask(this, "blackOpt");
    }
}
