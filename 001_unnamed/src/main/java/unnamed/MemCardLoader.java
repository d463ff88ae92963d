package unnamed;

import android.app.Activity;

import com.iflytek.memcard.MemCardBean;

/**
 * Loads the member card bound to the user ("getBindHmCardInfo") and reports it to the view:
 * showLoading when the request starts, then showResult with the card or showError with the
 * server's tip.
 */
public final class MemCardLoader {
    public UnbindMemCardView listener;
    public Activity activity;

    public MemCardLoader(Activity activity, UnbindMemCardView listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void execute() {
        if (listener != null) {
            listener.showLoading();
        }
        CommonUtil.request(new BindHmCardInfoRequest()).executeAsync(new MemCardJsonHandler(this));
    }

    public final void load() {
        execute();
    }

    /**
     * Only code 100 with a card counts as loaded; anything else is an error with the tip.
     */
    static void handleResult(MemCardLoader loader, int code, String tip, MemCardBean card) {
        if (code == 100 && card != null) {
            if (loader.listener != null) {
                loader.listener.showResult(card);
            }
        } else {
            handleError(loader, code, tip);
        }
    }

    static void handleError(MemCardLoader loader, int code, String message) {
        if (loader.listener != null) {
            loader.listener.showError(message);
        }
    }

    /**
     * An asynchronous request has finished on the server: its result is fetched by request id and
     * handled like a direct reply.
     */
    static void handleSuccess(MemCardLoader loader, String reqId) {
        CommonUtil.request(new AsyncResultRequest(reqId)).executeAsync(new MemCardJsonHandler(loader));
    }
}
