/*
 * Dialog with two option images, a close button and a backdrop, all set up in the constructor.
 * Taps on close or the backdrop dismiss the dialog. Option taps go to the listener along with the
 * dialog, and the dialog stays open, so the listener decides whether to dismiss it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class ShareChooserDialog extends Dialog implements View.OnClickListener {
    private DialogActionListener listener;
	private ImageView firstOption, secondOption, closeButton;
	private View backdrop;
	
	public ShareChooserDialog(Context context, DialogActionListener listener) {
        /**
         * 设置Dialog样式
         */
        super(context, R.style.dialog_inout_ios);
        // The content view must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.act_share_select);
        firstOption = (ImageView) findViewById(R.id.first_option);
        secondOption = (ImageView) findViewById(R.id.second_option);
        closeButton = (ImageView) findViewById(R.id.close_button);
        backdrop = findViewById(R.id.dialog_backdrop);
        
        firstOption.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        backdrop.setOnClickListener(this);

        // The listener may be null, in which case option taps do nothing.
        this.listener = listener;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_button:
		case R.id.dialog_backdrop:
			dismiss();
			break;
		case R.id.second_option:
			if (listener != null) {
				listener.onSecondOption(this);
			}
			break;
		case R.id.first_option:
			if (listener != null) {
				listener.onFirstOption(this);
			}
			break;
		default:
			break;
		}
	}

}
