/*
 * Turns the chat fragment's photo upload outcomes into toasts. An upload error shows its own
 * message, or the upload_error string when the message is empty. A finished upload picks its text
 * by result code and shows it only when the text is not empty.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.roombinded.XMCompChatFragment;

public final class ChatMessageListener implements PhotoUploadListener {
    private XMCompChatFragment fragment;

    public ChatMessageListener(XMCompChatFragment xMCompChatFragment) {
        this.fragment = xMCompChatFragment;
    }

    @Override
    public void onUploadError(String errorMessage) {
        if (KtvHelper.hasLength(errorMessage)) {
            FaceUtils.showToast(errorMessage);
        } else {
            FaceUtils.showToastResource(R.string.upload_error);
        }
    }

    @Override
    public void onUploadDone(PhotoUploadResult result) {
        String errorMessage;
        // A null result or a null inner result shows nothing.
        if (result != null && result.result != null) {
            switch (result.result.code) {
                // Code 100 leaves the text empty, so the check below shows no toast.
                case 100:
                    errorMessage = "";
                    break;
                // Code 112 also hands the result to the application's onResultReceived after the
                // text is chosen.
                case 112:
                    if (KtvHelper.isEmptyString(result.result.message)) {
                        errorMessage = XMCompChatFragment.getOwnerActivity(this.fragment).getString(R.string.chat_send_failed);
                    } else {
                        errorMessage = result.result.message;
                    }
                    KtvApplication.getInstance().onResultReceived(result.result);
                    break;
                // Any other code shows the server message, or chat_send_failed when that message
                // is empty.
                default:
                    if (KtvHelper.isEmptyString(result.result.message)) {
                        errorMessage = XMCompChatFragment.getParentActivity(this.fragment).getString(R.string.chat_send_failed);
                    } else {
                        errorMessage = result.result.message;
                    }
                    break;
            }
            if (KtvHelper.hasLength(errorMessage)) {
                FaceUtils.showToast(errorMessage);
            }
        }
    }
}
