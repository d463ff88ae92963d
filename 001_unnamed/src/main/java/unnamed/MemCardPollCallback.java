/*
 * Receives polled member card results for MemCardLoader. Unlike in MemCardJsonHandler, the result
 * object already arrives as a MemCardBean, so it is cast rather than parsed.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class MemCardPollCallback implements PollResultCallback
{
    private MemCardLoader loader;
    
    MemCardPollCallback(final MemCardLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public final void onSuccess(final Object o, final BaseResultJson baseResultJson) {
        final MemCardBean memCardBean = (MemCardBean)o;
        MemCardLoader.handleResult(this.loader, baseResultJson.code, baseResultJson.clientForTip, memCardBean);
    }
    
    @Override
    public final void onStart() {
        // The loader's listener may be null, so showing the loading state is guarded. onFinish
        // does nothing.
        if (this.loader.listener != null) {
            this.loader.listener.showLoading();
        }
    }
    
    @Override
    public final void onFinish() {
    }
    
    @Override
    public final void onError(final BaseResultJson baseResultJson) {
        MemCardLoader.handleError(this.loader, baseResultJson.code, baseResultJson.clientForTip);
    }
}
