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
  
  StockOrderDeleteCallback(StockOrderDeleteClick paramStockOrderDeleteClick)
  {
    this.click = paramStockOrderDeleteClick;
  }
  
  @Override
  public final void onSuccess()
  {
    // The item is removed only after the server confirms. An emptied list switches to the empty
    // view before progress is dismissed.
    this.click.fragment.getOrderAdapter().removeItem(this.click.adapter);
    
    if (this.click.fragment.getOrderAdapter().getCount() == 0) {
      this.click.fragment.showEmptyView();
    }
    ShangChengOrderFragment.getContextActivity(this.click.fragment).dismissProgress();
  }
  
  @Override
  public final void onFailure(BaseResultJson paramBaseResultJson)
  {
    // On failure the list is left unchanged; the only effects are clearing progress and a toast.
    ShangChengOrderFragment.getOwnerActivity(this.click.fragment).dismissProgress();
    FaceUtils.showToast(paramBaseResultJson.clientForTip);
  }
}
