/*
 * Receives the order task's outcome: the created order with its result, or an error result.
 */
package unnamed;

import com.iflytek.pay.BaseCreateOrderRes;
import com.torbevo.kalaok.entitys.BaseResultJson;

public interface PayListener {

    void onOrderCreated(BaseCreateOrderRes order, BaseResultJson result);

    void onError(BaseResultJson result);

}
