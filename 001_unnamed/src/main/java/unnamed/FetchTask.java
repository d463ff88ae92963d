/*
 * Adapts an HttpTextFetcher to the background task contract. The worker step fetches the fetcher's
 * own URL. The result step reports non-empty text as success and null or empty text as failure. If
 * no callback is set, it does nothing.
 */
package unnamed;

import android.text.TextUtils;

final class FetchTask implements BackgroundTask {
    private HttpTextFetcher fetcher;

    FetchTask(HttpTextFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final String doInBackground() {
        return this.fetcher.fetch(this.fetcher.url);
    }

    @Override
    public final void onResult(Object data) {
        String content = (String) data;
        if (this.fetcher.callback != null) {
            if (!TextUtils.isEmpty(content)) {
                this.fetcher.callback.onSuccess(content);
            } else this.fetcher.callback.onFailure();
        }
    }
}
