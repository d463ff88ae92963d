/*
 * Reacts to the package order flow on behalf of the hosting activity. Every outcome except start
 * hides the progress dialog. On success it opens the user's orders and finishes the activity.
 */
package unnamed;

import com.iflytek.xmmusic.roomorder.RoomPackageOrderActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class PackageOrderCallback implements OrderFlowListener {
  private OrderSubmitCallback host;
  
  PackageOrderCallback(OrderSubmitCallback host) {
    this.host = host;
  }
  
  @Override
  public final void onStart() {
    
  }
  
  @Override
  public final void onFailed() {
    this.host.activity.dismissProgress();
  }
  
  @Override
  public final void onError(BaseResultJson result) {
    // On error the package info is reloaded before the activity is finished.
    RoomPackageOrderActivity.reloadPackageInfo(this.host.activity);
    this.host.activity.dismissProgress();
    this.host.activity.finish();
  }
  
  @Override
  public final void onSuccess() {
    // Progress is dismissed before the activity navigates away.
    this.host.activity.dismissProgress();
    RoomPackageOrderActivity.openMyOrdersAndFinish(this.host.activity);
  }
  
  @Override
  public final void onFinish() {
    this.host.activity.dismissProgress();
  }
}
