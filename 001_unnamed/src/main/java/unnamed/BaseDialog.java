package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Centered message dialog: an optional title, a message or a custom content view, and up to two
 * buttons. A button is shown once its text is set (null hides it); a click closes the dialog and
 * then reaches the button's listener with the button's index (0 positive, 1 negative).
 */
public class BaseDialog extends BaseCenterDialog {

    private TextView titleView;
    private TextView messageView;
    private ViewGroup contentLayout;
    public Button positiveButton;
    public Button negativeButton;

    public BaseDialog(Context context) {
        this(context, true);
    }

    /**
     * @param cancelable whether the back key closes the dialog
     */
    public BaseDialog(Context context, boolean cancelable) {
        super(context, R.style.BaseCenterDialog);
        setCancelable(cancelable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_layout;
    }

    @Override
    public void initView(View view) {
        titleView = (TextView) view.findViewById(R.id.dialog_title);
        messageView = (TextView) view.findViewById(R.id.dialog_tips);
        contentLayout = (ViewGroup) view.findViewById(R.id.dialog_content);
        positiveButton = (Button) view.findViewById(R.id.dialog_confirm);
        negativeButton = (Button) view.findViewById(R.id.dialog_cancel);
        titleView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    /**
     * An empty or null title hides the title line.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(context.getString(titleId));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(int messageId) {
        messageView.setText(messageId);
    }

    public void setMessageRes(int messageId) {
        setMessage(messageId);
    }

    /**
     * Shows the view in place of the message.
     */
    public void setCustomView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    public void setContent(View view) {
        setCustomView(view);
    }

    public void setPositiveButton(String text, IndexedClickListener listener) {
        bindButton(positiveButton, 0, text, listener);
    }

    public void setPositiveButton(int textId, IndexedClickListener listener) {
        setPositiveButton(context.getString(textId), listener);
    }

    public void setNegativeButton(String text, IndexedClickListener listener) {
        bindButton(negativeButton, 1, text, listener);
    }

    public void setNegativeButton(int textId, IndexedClickListener listener) {
        setNegativeButton(context.getString(textId), listener);
    }

    /**
     * Both buttons in the highlight color instead of only the positive one.
     */
    public void setButtonsHighlighted() {
        negativeButton.setTextColor(positiveButton.getTextColors());
    }

    /**
     * Less padding around the message, for short texts.
     */
    public void setCompactLayout() {
        int padding = KtvHelper.dpToPx(context, 8);
        messageView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public void setDismissible(boolean dismissible) {
        canceledOnOutsideTouch = dismissible;
        setCanceledOnTouchOutside(dismissible);
    }

    private void bindButton(Button button, final int index, String text, final IndexedClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v, index);
                }
            }
        });
    }
}
