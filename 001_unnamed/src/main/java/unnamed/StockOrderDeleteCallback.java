/*
 * Finishes an order deletion. On success it removes the row from the fragment's list, reports load
 * completion once the list becomes empty and hides progress. On failure it hides progress and
 * toasts the server tip text.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.ShangChengOrderFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 删除订单的回调
 * 
 */
final class StockOrderDeleteCallback
  implements SmsResultListener
{
  private StockOrderDeleteClick click;
  
  StockOrderDeleteCallback(StockOrderDeleteClick deleteClick)
  {
    this.click = deleteClick;
  }
  
  @Override
  public final void onSuccess()
  {
    this.click.fragment.getAdapter().removeItem(this.click.adapter);
    
    if (this.click.fragment.getAdapter().getCount() == 0) {
      this.click.fragment.onLoadComplete();
    }
    this.click.fragment.activity.dismissProgress();
  }
  
  @Override
  public final void onFailure(BaseResultJson json)
  {
    this.click.fragment.activity.dismissProgress();
    FaceUtils.showToast(json.clientForTip);
  }
}
