/*
 * Redraws an AutoScrollView every 50 ms for as long as the view's isPaused check returns true,
 * then returns.
 */
package unnamed;

import com.iflytek.ui.control.AutoScrollView;

public final class AutoScrollRunnable implements Runnable {
    
    /**要滚动的view*/
    private AutoScrollView scrollView;
    
    public AutoScrollRunnable(AutoScrollView autoScrollView) {
        scrollView = autoScrollView;
    }

    /**线程运行体*/
    @Override
    public final void run() {
        while (AutoScrollView.isPaused(scrollView)) {
            try {
            	// 每隔50ms重绘一次
            	Thread.sleep(50);
            	scrollView.onDraw(null);
            } catch (InterruptedException e) {
            	// An interrupt is printed and ignored, and the loop goes on while the check holds.
            	e.printStackTrace();
            }
        }
    }

}
