/*
 * Placeholder indexed click listener: the constructor argument is discarded and clicks do nothing.
 */
package unnamed;

import android.view.View;

/**
 * item的点击事件监听
 */
final class EmptyItemClickListener implements IndexedClickListener {
    EmptyItemClickListener(RewardPayListener rewardPayListener) {
    }

    @Override
    public final void onClick(View view, int position) {

    }
}
