/*
 * Holds a stock order row's views, filled in by StockOrderAdapter.createHolder, and keeps the
 * adapter so the service block can be rebound on its own.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.xmmusic.order.service.StarsLinearLayout;
import com.iflytek.xmmusic.order.service.StockOrderServiceStatus;

public final class StockOrderViewHolder
{
  /**
   * The item whose bindServiceStatus does the drawing.
   */
  private StockOrderAdapter adapter;
  ImageView attendantAvatar;
  Button deleteButton;
  Button evaluateButton;
  TextView ktvName;
  TextView orderTime;
  TextView rewardedText;
  TextView roomName;
  View serviceStatusLayout;
  TextView serviceStatusText;
  LinearLayout stockContainer;
  StarsLinearLayout starsView;
  TextView totalPrice;
  View waitAnimView;
  
  public StockOrderViewHolder(StockOrderAdapter orderAdapter)
  {
    this.adapter = orderAdapter;
  }
  
  /**
   * Rebinds only the service status of a row, without rebuilding its stock rows;
   * StockOrderServiceRowController uses it.
   */
  public final void bindStatus(StockOrderServiceStatus serviceStatus)
  {
    // The adapter reads only the status passed here, not its stored order's attendant info.
    this.adapter.bindServiceStatus(this, serviceStatus);
  }
}
