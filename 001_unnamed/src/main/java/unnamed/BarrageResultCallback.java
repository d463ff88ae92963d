/*
 * Applies one finished barrage load to the controller's adapter, page counter and result listener.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

/**
 * Applies one barrage load to its controller. isAlive is always false, so results are always
 * delivered.
 */
final class BarrageResultCallback implements ResponseCallback {

  private boolean refresh;
  private BarrageController owner;

  BarrageResultCallback(BarrageController owner, boolean refresh) {
    this.owner = owner;
    this.refresh = refresh;
  }

  @Override
  public final void onSuccess(Object data, BaseResultJson result) {
    List<BarrageAdapter> barrages = (List<BarrageAdapter>) data;
    // A refresh replaces all rows; a load-more appends them after the existing ones.
    if (refresh) {
      owner.barrages.setData(barrages);
    } else {
      owner.barrages.addItems(barrages);
    }

    // Only code 100 advances the page; any other code leaves getPage unchanged.
    if (result.code == 100) {
      owner.pageIndex++;
    }
    if (owner.listener != null) {
      owner.listener.onResult(result);
    }
  }

  @Override
  public final void onError(BaseResultJson result) {
    // Errors leave the adapter untouched and only forward the result.
    if (owner.listener != null) {
      owner.listener.onResult(result);
    }
  }

  @Override
  public final boolean isAlive() {
    return false;
  }
}
