/*
 * Holds the child views of one MV row. MyMvListAdapter.createHolder fills every field, and the
 * constructor ignores its adapter argument.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class MyMvViewHolder {
	 TextView title;
	 TextView subtitle;
	 ImageView cover;
	 public ImageView playIcon;
	 ProgressBar progressBar;
	 public TextView statusText;
	 public View cloudLayout;
	ImageView shareQqIcon;
	ImageView shareWeiboIcon;
	ImageView shareWechatIcon;
	ImageView shareCircleIcon;
	 Button orderButton;
	 Button deleteButton;

	MyMvViewHolder(MyMvListAdapter adapter) {
	}

	/**
	 * Valid only after createHolder has set deleteButton; before that the field is null.
	 */
	public final void setDeleteButtonVisibility(int visibility) {
		this.deleteButton.setVisibility(visibility);
	}
}
