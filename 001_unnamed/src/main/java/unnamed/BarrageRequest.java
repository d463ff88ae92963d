/*
 * Loads the barrage list and turns its body into width-fitted rows before the result reaches the
 * controller's callback.
 */
package unnamed;

import com.iflytek.offlinektv.gift.BarrageEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

final class BarrageRequest extends ApiRequest {

  private BarrageController owner;

  BarrageRequest(BarrageController owner, String isbatchEdit, boolean b) {
    super(isbatchEdit);
    this.owner = owner;
  }

  @Override
  protected final void fillParams(SignedRequest req) {

  }

  @Override
  protected final Object parseResult(BaseResultJson result, boolean isl, Object e) {
    // Rows use the controller's item listener so taps reach it; the returned list matches the cast
    // in BarrageResultCallback.onSuccess.
    List<BarrageEntity> entities = result.getListBody(BarrageEntity.class);
    BarragePaginator paginator = new BarragePaginator(entities, owner.itemListener);
    return paginator.paginate();
  }
}
