/*
 * Posts a row's order on the application event bus when its service-status area or evaluate button
 * is clicked; clicks on any other view id do nothing.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * 订单管理的点击事件监听者
 * 
 */
final class OrderActionClick
  implements View.OnClickListener
{
	/**
	 * 订单列表的项
	 */
  private StockOrderAdapter adapter;
  
  OrderActionClick(StockOrderAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View clickedView)
  {
    switch (clickedView.getId())
    {
    case R.id.service_status_container:
    case R.id.evaluate_btn:
      KtvApplication.getInstance().eventBus.post(this.adapter.order);
      return;
    }
  }
}
