/*
 * Posts the whole list item, not just its order, on the application event bus; each row's delete
 * button uses it.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class RefreshOnClick
  implements View.OnClickListener
{
  private StockOrderAdapter adapter;
  
  RefreshOnClick(StockOrderAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View clickedView)
  {
    KtvApplication.getInstance().eventBus.post(this.adapter);
  }
}
