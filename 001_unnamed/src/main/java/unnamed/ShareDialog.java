package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torbevo.kalaok.widget.ShareStatistics;

/**
 * Share panel with WeChat, Moments, QQ and Weibo. The chosen channel shares through the given
 * SocialShareHelper with shareStatistics, then the panel closes; a tap on the backdrop only closes it.
 */
public final class ShareDialog extends Dialog implements View.OnClickListener {
	public ShareStatistics shareStatistics;

	private SocialShareHelper shareHelper;

	public ShareDialog(Activity activity, SocialShareHelper shareHelper) {
		super(activity, R.style.dialog_inout_ios);
		this.shareHelper = shareHelper;
		setContentView(R.layout.shared_dialog);
		findViewById(R.id.shareWX).setOnClickListener(this);
		findViewById(R.id.shareWXCircle).setOnClickListener(this);
		findViewById(R.id.shareQQ).setOnClickListener(this);
		findViewById(R.id.shareWB).setOnClickListener(this);
		findViewById(R.id.sharedBg).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shareWX:
			shareHelper.shareToWeChat(shareStatistics);
			break;
		case R.id.shareWXCircle:
			shareHelper.shareToMoments(shareStatistics);
			break;
		case R.id.shareQQ:
			shareHelper.shareToQQ(shareStatistics);
			break;
		case R.id.shareWB:
			shareHelper.shareToWeibo(shareStatistics);
			break;
		default:
			break;
		}
		dismiss();
	}
}
