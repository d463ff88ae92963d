/*
 * TimerTask that counts down an auto-dismiss dialog activity. Each run decrements the activity's
 * countdown. When the countdown reaches zero and the activity is not already finishing, the task
 * finishes it and resets the countdown timer.
 */
package unnamed;

import com.iflytek.coin.ui.AbsAutoDismissDlgActivity;

import java.util.TimerTask;

/**
 * 自动消失任务
 * 
 */
public final class AutoDismissTask extends TimerTask {

    private AbsAutoDismissDlgActivity activity;

    public AutoDismissTask(AbsAutoDismissDlgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        AbsAutoDismissDlgActivity.decrementCountdown(activity);
        if (AbsAutoDismissDlgActivity.getCountdown(activity) == 0
                && !activity.isFinishing()) {
            activity.finish();
            AbsAutoDismissDlgActivity.resetCountdownTimer(activity);
        }
    }
}
