/*
 * Starts deleting one order: it shows a progress dialog, then asks the fragment's order manager to
 * send the delKtvStockOrder request with the order number, passing the result to
 * StockOrderDeleteCallback.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.myorder.ShangChengOrderFragment;

/**
 * 删除订单的点击事件监听者
 * 
 */
public final class StockOrderDeleteClick
  implements IndexedClickListener
{
  /**
   * Read by the callback to remove this row once deletion succeeds.
   */
  final StockOrderAdapter adapter;
  /**
   * 订单列表
   */
  final ShangChengOrderFragment fragment;
  
  public StockOrderDeleteClick(ShangChengOrderFragment fragment, StockOrderAdapter adapter)
  {
    this.fragment = fragment;
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View view, int position)
  {
    fragment.activity.showProgressById(R.string.dialog_submit_loading);
    ShangChengOrderFragment.getOrderManager(fragment).requestSmsSend("delKtvStockOrder", new StockOrderDeleteCallback(this), this.adapter.order.getOrderNo(), fragment.activity);
  }
}
