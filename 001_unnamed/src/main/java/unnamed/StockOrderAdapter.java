/*
 * Binds one stock order to a list row: header text, a price total, one child row per stock item
 * and the attendant service block. The service block can also be rebound on its own through
 * StockOrderViewHolder.bindStatus, so bindServiceStatus reads its status from the argument rather
 * than from the stored order. Clicks on the delete button, the service area and the evaluate
 * button become event-bus posts through RefreshOnClick and OrderActionClick.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.myorder.StockOrderBean;
import com.iflytek.xmmusic.order.service.StarsLinearLayout;
import com.iflytek.xmmusic.order.service.StockOrderServiceStatus;
import com.iflytek.xmmusic.order.service.WaiterConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的列表项
 * 
 */
public final class StockOrderAdapter extends BaseListItem
{
	/**
	 * 订单数据
	 */
  StockOrderBean order;
  /**
   * 旋转动画
   */
  private RotateAnimation rotateAnim;
  /**
   * 订单商品行
   */
  private List<StockRowHolder> stockRows;

  /**
   * Looks up the row's child views once and keeps them in a StockOrderViewHolder for bindView.
   */
  @Override
  public final Object createHolder(View convertView)
  {
    StockOrderViewHolder holder = new StockOrderViewHolder(this);
    
    holder.ktvName = (TextView)convertView.findViewById(R.id.ktv_name_tv);
    holder.roomName = (TextView)convertView.findViewById(R.id.room_name_tv);
    holder.orderTime = (TextView)convertView.findViewById(R.id.order_time);
    holder.totalPrice = (TextView)convertView.findViewById(R.id.order_price);
    holder.deleteButton = (Button)convertView.findViewById(R.id.delete_btn);
    holder.stockContainer = ((LinearLayout)convertView.findViewById(R.id.stock_container));
    holder.serviceStatusLayout = convertView.findViewById(R.id.service_status_container);
    holder.attendantAvatar = ((ImageView)convertView.findViewById(R.id.attendant_avatar));
    holder.serviceStatusText = ((TextView)convertView.findViewById(R.id.service_status_tv));
    holder.starsView = ((StarsLinearLayout)convertView.findViewById(R.id.stars_lineaylayout));
    holder.rewardedText = ((TextView)convertView.findViewById(R.id.rewarded_tv));
    holder.evaluateButton = ((Button)convertView.findViewById(R.id.evaluate_btn));
    holder.waitAnimView = convertView.findViewById(R.id.wait_anim_view);
    
    return holder;
  }

  @Override
  public final void bindView(View convertView, Object data, final int position, ViewGroup parent)
  {
    // The data argument is the holder from createHolder, not the order; the order comes from this
    // item's own field.
    StockOrderViewHolder holder = (StockOrderViewHolder)data;
    
    // Uses the order's current attendant info, which StockOrderServiceRowController may have
    // replaced.
    bindServiceStatus(holder, this.order.getAttendantInfo());
    
    holder.roomName.setText(this.order.getRoomName());
    // When hasLength fails, the label is hidden rather than shown empty.
    if (KtvHelper.hasLength(this.order.getKtvName()))
    {
      holder.ktvName.setText(this.order.getKtvName());
      holder.ktvName.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.ktvName.setVisibility(View.GONE);
    }
    holder.orderTime.setText(this.order.getOrderTime());
    // The label is drawn dark and the amount red; a total of 25.5 renders as the label, then
    // formatFloat(25.5) and 元.
    holder.totalPrice.setText(Html.fromHtml("<font color=\"#1a1a1a\">合计：</font><font color=\"#FF4d4d\">" + KtvHelper.formatFloat(this.order.getTotalPrice()) + "元</font>"));
    
    // The delete button posts this item on the event bus instead of deleting anything here.
    holder.deleteButton.setOnClickListener(new RefreshOnClick(this));
    
    // Rows are rebuilt on every bind, so stockRows holds exactly one holder per stock entry and
    // the loop below can index both lists with the same i.
    bindStockRows(holder.stockContainer);
    for (int i = 0; i < this.stockRows.size(); i++)
    {
      this.stockRows.get(i).name.setText(this.order.getStock().get(i).getName());
      // Count and unit are joined with no separator.
      this.stockRows.get(i).count.setText(this.order.getStock().get(i).getCount() + this.order.getStock().get(i).getUnit());
      TextView priceView = this.stockRows.get(i).price;
      float stockCount = this.order.getStock().get(i).getCount();
      // The line total is unit price times count: price 12.5 with count 2 gives formatFloat(25.0)
      // followed by 元.
      priceView.setText(KtvHelper.formatFloat(this.order.getStock().get(i).getPrice() * stockCount) + "元");
    }
  }

  public StockOrderAdapter(StockOrderBean orderBean)
  {
    this.order = orderBean;
    
    this.stockRows = new ArrayList();
    // One rotate animation per item, reused by every bind of its row.
    this.rotateAnim = ((RotateAnimation)AnimationUtils.loadAnimation(KtvApplication.getInstance(), R.anim.waiter_rotate));
  }

  @Override
  public final View createView(Context context, ViewGroup parent)
  {
    // Inflated without a parent, so the root layout attributes of the row layout are not applied
    // during inflation.
    return LayoutInflater.from(context).inflate(R.layout.ktv_stock_order_list_item, null);
  }

  /**
   * 绑定服务员的状态
   */
  protected final void bindServiceStatus(StockOrderViewHolder holder, StockOrderServiceStatus serviceStatus)
  {
    // Orders without attendant info hide the whole service block.
    if (serviceStatus == null)
    {
      holder.serviceStatusLayout.setVisibility(View.GONE);
    }
    else
    {
      holder.serviceStatusLayout.setVisibility(View.VISIBLE);
      ImageLoaderHelper.getInstance().displayImage(serviceStatus.getAttendantAvatar(), holder.attendantAvatar, R.drawable.common_film_icon_default);
      
      holder.serviceStatusText.setText(serviceStatus.getServiceStatusText());
      // Only a completed service makes the block clickable; otherwise the block is disabled and
      // the evaluate button, stars and rewarded label are all hidden.
      if (serviceStatus.isServiceCompleted())
      {
        holder.serviceStatusLayout.setEnabled(true);
        if (serviceStatus.isEvaluated())
        {
          holder.evaluateButton.setVisibility(View.GONE);
          // Evaluated orders show a read-only star row instead of the evaluate button; a service
          // score of 3.6 becomes the whole number DensityUtils.round(3.6), drawn with 4dp padding.
          StarParams starParams = new StarParams();
          
          starParams.starDrawable = KtvApplication.getInstance().getResources().getDrawable(R.drawable.waiter_star_s);
          starParams.touchable = false;
          starParams.score = DensityUtils.round(serviceStatus.getServiceScore());
          starParams.padding = DensityUtils.dp2px(KtvApplication.getInstance(), 4.0F);
          holder.starsView.setStarParams(starParams);
          holder.starsView.setVisibility(View.VISIBLE);
          // The rewarded label appears only for orders that are both evaluated and rewarded.
          if (serviceStatus.isRewarded()) {
            holder.rewardedText.setVisibility(View.VISIBLE);
          } else {
            holder.rewardedText.setVisibility(View.GONE);
          }
        }
        else
        {
          holder.evaluateButton.setVisibility(View.VISIBLE);
          holder.starsView.setVisibility(View.GONE);
          holder.rewardedText.setVisibility(View.GONE);
        }
        // A new OrderActionClick is created for each view, and both post this item's order.
        holder.serviceStatusLayout.setOnClickListener(createActionListener());
        holder.evaluateButton.setOnClickListener(createActionListener());
      }
      else
      {
        holder.serviceStatusLayout.setEnabled(false);
        holder.evaluateButton.setVisibility(View.GONE);
        holder.starsView.setVisibility(View.GONE);
        holder.rewardedText.setVisibility(View.GONE);
      }
      // While waiting for a response the wait icon spins; any other status stops it and makes it
      // INVISIBLE, which keeps its space in the layout.
      if (WaiterConst.EServiceStatus.WAIT_RSP.getValue().equals(serviceStatus.getServiceStatus()))
      {
        holder.waitAnimView.startAnimation(this.rotateAnim);
        holder.waitAnimView.setVisibility(View.VISIBLE);
      }
      else
      {
        holder.waitAnimView.clearAnimation();
        holder.waitAnimView.setVisibility(View.INVISIBLE);
      }
    }
  }
  /**
   * 绑定订单内容
   */
  private void bindStockRows(LinearLayout contianer)
  {
    // Discards the previous row holders so repeated binds do not pile up rows.
    this.stockRows.clear();
    List stocks = this.order.getStock();
    for (int i = 0; i < stocks.size(); i++)
    {
      StockRowHolder rowHolder = new StockRowHolder(this);
      
      // Uses the context field inherited from BaseListItem, so it must be set before binding.
      rowHolder.rowView = LayoutInflater.from(this.context).inflate(R.layout.ktv_stock_order_list_item_row, null);
      rowHolder.name = ((TextView)rowHolder.rowView.findViewById(R.id.name_tv));
      rowHolder.count = ((TextView)rowHolder.rowView.findViewById(R.id.count_tv));
      rowHolder.price = ((TextView)rowHolder.rowView.findViewById(R.id.price_tv));
      // Only the last row hides its divider: with three stocks, rows 0 and 1 keep theirs.
      if (i == stocks.size() - 1) {
        rowHolder.rowView.findViewById(R.id.divider).setVisibility(View.GONE);
      }
      this.stockRows.add(rowHolder);
    }
    // Old child views are removed before the new ones are added; an empty stock list leaves the
    // container empty.
    contianer.removeAllViews();
    for (int j = 0; j < this.stockRows.size(); j++) {
      contianer.addView(this.stockRows.get(j).rowView);
    }
  }
  /**
   * 创建订单的点击事件监听者
   */
  private View.OnClickListener createActionListener()
  {
    return new OrderActionClick(this);
  }
}
