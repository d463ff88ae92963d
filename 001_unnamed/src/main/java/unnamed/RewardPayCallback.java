/*
 * Reports the stages of a tip payment: submitting, success, cancel, dismissal and error.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 小费打赏回调
 * 
 */
public interface RewardPayCallback
{
  void onPaySuccess();
  
  void onSubmitting();

  void onDismissed();

  void onCancelled();

  void onError(BaseResultJson resultJson);
}
