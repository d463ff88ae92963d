/*
 * Applies a pushed service status to the matching order row. It finds the row whose order number
 * equals the status source, stores the status on that order and rebinds the row's service block
 * through the view holder of the list child at that index.
 */
package unnamed;

import com.iflytek.xmmusic.myorder.ShangChengOrderFragment;
import com.iflytek.xmmusic.order.service.StockOrderServiceStatus;

public final class StockOrderServiceRowController
  implements ListPositionController
{
	/**
	 * 订单列表
	 */
  private ShangChengOrderFragment fragment;
  /**
   * 服务员订单状态
   */
  private StockOrderServiceStatus status;
  
  public StockOrderServiceRowController(ShangChengOrderFragment fragment, StockOrderServiceStatus status)
  {
    this.fragment = fragment;
    this.status = status;
  }
  
  @Override
  public final int getCurrentPosition()
  {
    // Statuses of other service types never match, and an order number found in no row also gives
    // -1.
    if (status.isStockOrderServiceType()) {
      for (int i = 0; i < this.fragment.getAdapter().getCount(); i++) {
        if (((StockOrderAdapter) this.fragment.getAdapter().items.get(i)).order.getOrderNo()
          .equals(status.getSource())) {
          return i;
        }
      }
    }
    return -1;
  }
  
  @Override
  public final void setCurrentPosition(int position)
  {
    ((StockOrderAdapter) this.fragment.getAdapter().items.get(position)).order.setAttendantInfo(status);
  }
  
  @Override
  public final void scrollToPosition(int position)
  {
    // Reads the holder from the list child at that index; a child without a holder tag is skipped.
    StockOrderViewHolder holder = (StockOrderViewHolder)ShangChengOrderFragment.getListView(fragment).getChildAt(position).getTag();
    if (holder != null) {
      holder.bindStatus(status);
    }
  }
}
