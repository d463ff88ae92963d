/*
 * Fills the waiter review screen from a loaded WaiterInfo: name, avatar, gender icon, a read-only
 * star row for the average score, service count, reward total, tip amount and the visibility of
 * the score text. Progress is dismissed after both success and error.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.order.service.StarsLinearLayout;
import com.iflytek.xmmusic.order.service.WaiterEvaluateActivity;
import com.iflytek.xmmusic.order.service.WaiterInfo;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 加载服务员回调
 * 
 */
final class WaiterLoadCallback
  implements ResponseCallback
{
  private WaiterEvaluatePresenter owner;
  
  WaiterLoadCallback(WaiterEvaluatePresenter presenter)
  {
    this.owner = presenter;
  }
  
  @Override
  public final void onSuccess(Object waiterData, BaseResultJson json)
  {
    WaiterInfo info = (WaiterInfo)waiterData;
    // Stored even when null, so a null result clears any earlier waiter.
    this.owner.waiterInfo = info;
    WaiterEvaluateActivity activity = this.owner.activity;
    // A null waiter leaves the screen unchanged apart from dismissing progress.
    if (info != null)
    {
      // Submitting is enabled here once a waiter is available.
      activity.submitLayout.setEnabled(true);
      activity.nameText.setText(info.getUserName());
      ImageLoaderHelper.getInstance().displayImage(info.getAvatar(), activity.avatarView, R.drawable.common_film_icon_default);
      // 按性别显示图标
      if (info.isWoman()) {
        // Woman, then man, then a mixed icon for any other gender value.
        activity.genderIcon.setImageResource(R.drawable.dashang_woman_icon);
      } else if (info.isMan()) {
        activity.genderIcon.setImageResource(R.drawable.dashang_man_icon);
      } else {
        activity.genderIcon.setImageResource(R.drawable.dashang_man_woman);
      }
      StarsLinearLayout starsLayout = activity.rewardStars;
      StarParams starParams = new StarParams();
      starParams.touchable = false;
      starParams.starDrawable = activity.getResources().getDrawable(R.drawable.dashang_star_evaluated);
      // The average score is rounded to a whole star count before display.
      starParams.score = DensityUtils.round(info.getServiceScoreAvg());
      starParams.padding = DensityUtils.dp2px(activity, 6.0F);
      starsLayout.setStarParams(starParams);
      activity.serviceTimesText.setText(String.valueOf(info.getServiceTimes()));
      TextView rewardSumText = activity.rewardSumText;
      // Routes the value through its string form before parsing; with #.## and FLOOR, 12.349 shows
      // as 12.34 and 10.0 as 10, since trailing zeros are dropped.
      double rewardSum = Double.parseDouble(String.valueOf(info.getServiceRewardSum()));
      DecimalFormat format = new DecimalFormat("#.##");
      format.setRoundingMode(RoundingMode.FLOOR);
      rewardSumText.setText(format.format(rewardSum));
      activity.tipText.setText(KtvHelper.formatFloat(info.getServiceReward()));
      // The score text shows for rewarded orders and stays INVISIBLE otherwise, keeping its space.
      if (activity.stockOrderBean.getAttendantInfo().isRewarded()) {
        activity.scoreText.setVisibility(View.VISIBLE);
      } else {
        activity.scoreText.setVisibility(View.INVISIBLE);
      }
      // Unevaluated orders call showScore with false and the waiter's service score; evaluated
      // ones leave the shown score as it is.
      if (!activity.stockOrderBean.getAttendantInfo().isEvaluated()) {
        activity.showScore(false, info.getServiceScore());
      }
    }
    this.owner.activity.dismissProgress();
  }
  
  @Override
  public final boolean isAlive()
  {
    return this.owner.activity.isFinishing();
  }
  
  @Override
  public final void onError(BaseResultJson json)
  {
    // Shows the server tip text, then hides progress.
    FaceUtils.showToast(json.clientForTip);
    this.owner.activity.dismissProgress();
  }
}
