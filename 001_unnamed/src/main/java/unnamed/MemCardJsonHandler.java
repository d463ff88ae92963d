/*
 * Parses a member card reply and hands it to MemCardLoader together with the reply's code and tip
 * text.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class MemCardJsonHandler implements ResponseCallback
{
    private MemCardLoader loader;
    
    MemCardJsonHandler(final MemCardLoader loader) {
        this.loader = loader;
    }
    
    @Override
    public final void onSuccess(final Object o, final BaseResultJson baseResultJson) {
        // The body is parsed into a MemCardBean before the code is looked at. handleResult
        // receives the code, the tip text and the bean together.
        final MemCardBean memCardBean = FastJson.parseObject(baseResultJson.body, MemCardBean.class);
        MemCardLoader.handleResult(this.loader, baseResultJson.code, baseResultJson.clientForTip, memCardBean);
    }
    
    @Override
    public final boolean isAlive() {
        return this.loader.activity.isFinishing();
    }
    
    @Override
    public final void onError(final BaseResultJson baseResultJson) {
        // Errors skip parsing and pass only the code and the tip text.
        MemCardLoader.handleError(this.loader, baseResultJson.code, baseResultJson.clientForTip);
    }
}
