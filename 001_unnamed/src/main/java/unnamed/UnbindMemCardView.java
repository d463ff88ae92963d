/*
 * Callbacks the unbind member card screen receives for the loading, card-result and error states.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;

public abstract interface UnbindMemCardView
{
    public abstract void showResult(MemCardBean memCardBean);
    public abstract void showLoading();
    public abstract void showError(String message);
}
