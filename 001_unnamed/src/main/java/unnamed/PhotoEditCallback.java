/*
 * Maps an upload reply to at most one toast. Code 100 stays silent, and any other code shows the
 * server's message or a stock send-failed text. Code 112 also hands the result to the application.
 */
package unnamed;

import com.iflytek.ui.fragment.CompChatFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Turns the outcome of a photo shown to the room into toasts.
 */
public final class PhotoEditCallback implements PhotoUploadListener {
    private CompChatFragment fragment;

    public PhotoEditCallback(CompChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadError(String errorMessage) {
        // A message without text falls back to the stock upload-error string.
        if (KtvHelper.hasLength(errorMessage)) {
            FaceUtils.showToast(errorMessage);
        } else {
            FaceUtils.showToastResource(R.string.upload_error);
        }
    }

    @Override
    public void onUploadDone(PhotoUploadResult result) {
        // A missing reply or result body shows nothing.
        if (result == null || result.result == null) {
            return;
        }
        String errorMessage;
        switch (result.result.code) {
            case 100:
                errorMessage = "";
                break;
            case 112:
                // The server's message wins when it has text, for example a rejection reason, else
                // the stock send-failed string.
                errorMessage = KtvHelper.isEmptyString(result.result.message)
                        ? fragment.activity.getString(R.string.chat_send_failed) : result.result.message;
                // The application gets the result before the toast is shown.
                KtvApplication.getInstance().onResultReceived(result.result);
                break;
            default:
                errorMessage = KtvHelper.isEmptyString(result.result.message)
                        ? fragment.activity.getString(R.string.chat_send_failed) : result.result.message;
                break;
        }
        // An empty message, as for code 100, shows no toast.
        if (KtvHelper.hasLength(errorMessage)) {
            FaceUtils.showToast(errorMessage);
        }
    }
}
