/*
 * Represents one MV row. createView inflates the row layout, createHolder looks up its child views
 * once into a MyMvViewHolder, and bindView fills them from the entity. The row shows two
 * independent states: the cloud state decides the play icon, the shared layout and the status
 * text, and the order state decides the progress bar and the order button. Each clickable child
 * gets this object as its listener, and onClick acts on this row's entity through the
 * MyMvListController, which owns the activity, the requests and sharing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.custommv.entity.MyMvListInnerEntity;
import com.iflytek.mycover.playback.MyMvPlaybackActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.torbevo.kalaok.widget.ShareStatistics.EShareChannel;

public final class MyMvListAdapter extends BaseListItem<Object> implements
		View.OnClickListener {
	public MyMvListInnerEntity mvEntity;
	private MyMvListController presenter;

	public MyMvListAdapter(MyMvListController myMvListController,
			MyMvListInnerEntity myMvListInnerEntity) {
		this.presenter = myMvListController;
		this.mvEntity = myMvListInnerEntity;
	}

	@Override
	public final Object createHolder(View view) {
		MyMvViewHolder myMvViewHolder = new MyMvViewHolder(this);
		myMvViewHolder.title = ((TextView) view.findViewById(R.id.mvTitle));
		myMvViewHolder.subtitle = ((TextView) view.findViewById(R.id.mvSubTitle));
		myMvViewHolder.cover = ((ImageView) view.findViewById(R.id.mvHead));
		myMvViewHolder.playIcon = ((ImageView) view.findViewById(R.id.mvPlay));
		myMvViewHolder.orderButton = ((Button) view.findViewById(R.id.mvOrder));
		myMvViewHolder.deleteButton = ((Button) view.findViewById(R.id.mvDelete));
		myMvViewHolder.progressBar = ((ProgressBar) view.findViewById(R.id.mvOrderProgress));
		myMvViewHolder.statusText = ((TextView) view.findViewById(R.id.mvState));
		myMvViewHolder.cloudLayout = view
				.findViewById(R.id.mymv_sharedlayout);
		view.findViewById(R.id.mymv_sharedlabel);
		myMvViewHolder.shareQqIcon = ((ImageView) view
				.findViewById(R.id.myMvListShareQQIcon));
		myMvViewHolder.shareWeiboIcon = ((ImageView) view
				.findViewById(R.id.myMvListShareSinaIcon));
		myMvViewHolder.shareWechatIcon = ((ImageView) view
				.findViewById(R.id.myMvListShareWeChatIcon));
		myMvViewHolder.shareCircleIcon = ((ImageView) view
				.findViewById(R.id.myMvListShareFCircleIcon));
		return myMvViewHolder;
	}

	@Override
	public final void bindView(View view, Object viewHolder, int position,
			ViewGroup viewGroup) {
		MyMvViewHolder myMvViewHolder = (MyMvViewHolder) viewHolder;
		myMvViewHolder.title.setText(this.mvEntity.getName());
		myMvViewHolder.subtitle.setText(FaceUtils.formatMillis(
				this.mvEntity.getCreateAt(), "yyyy-MM-dd") + " 制作");
		ImageLoaderHelper.getInstance().displayImage(
				this.mvEntity.getCover(), myMvViewHolder.cover,
				R.drawable.mymv__list_pic_failed);
		// The cloud checks run in order, so a cloud timeout shows the exception text whatever the
		// cloud code is, and code 102 hides the icon, the layout and the status without setting
		// any text. Every branch sets all three visibilities, so nothing left by an earlier bind
		// of the same holder stays visible.
		if (this.mvEntity.getCloudOverTime() == 1) {
			myMvViewHolder.playIcon.setVisibility(View.GONE);
			myMvViewHolder.cloudLayout.setVisibility(View.GONE);
			myMvViewHolder.statusText.setText(R.string.mymv_exception);
			myMvViewHolder.statusText.setVisibility(View.VISIBLE);
		} else if (this.mvEntity.getCloudStateCode() == 102) {
			myMvViewHolder.playIcon.setVisibility(View.GONE);
			myMvViewHolder.cloudLayout.setVisibility(View.GONE);
			myMvViewHolder.statusText.setVisibility(View.GONE);
		} else if (MyMvListController.isSuccessCode(this.mvEntity
				.getCloudStateCode())) {
			myMvViewHolder.playIcon.setVisibility(View.VISIBLE);
			myMvViewHolder.cloudLayout.setVisibility(View.VISIBLE);
			myMvViewHolder.statusText.setVisibility(View.GONE);
		} else if (MyMvListController.isErrorCode(this.mvEntity
				.getCloudStateCode())) {
			myMvViewHolder.playIcon.setVisibility(View.GONE);
			myMvViewHolder.cloudLayout.setVisibility(View.GONE);
			myMvViewHolder.statusText.setText(R.string.mymv_exception);
			myMvViewHolder.statusText.setVisibility(View.VISIBLE);
		} else {
			myMvViewHolder.playIcon.setVisibility(View.GONE);
			myMvViewHolder.cloudLayout.setVisibility(View.GONE);
			myMvViewHolder.statusText.setText(R.string.mymv_list_synthesizing);
			myMvViewHolder.statusText.setVisibility(View.VISIBLE);
		}
		// The order checks also run in order: the ordering code wins over a timeout, and a
		// timed-out MV gets an enabled order button even if its code counts as processing.
		if (MyMvListController.isOrderingCode(this.mvEntity.getStateCode())) {
			myMvViewHolder.progressBar.setVisibility(View.GONE);
			myMvViewHolder.progressBar.setProgress(0);
			myMvViewHolder.orderButton.setText("点歌中");
			myMvViewHolder.orderButton.setEnabled(false);
		} else if (this.mvEntity.getOverTime() == 1) {
			myMvViewHolder.progressBar.setVisibility(View.GONE);
			myMvViewHolder.progressBar.setProgress(0);
			myMvViewHolder.orderButton.setText("点歌");
			myMvViewHolder.orderButton.setEnabled(true);
		} else if (presenter.isOrderable(this.mvEntity.getStateCode()) == true) {
			myMvViewHolder.progressBar.setVisibility(View.GONE);
			myMvViewHolder.progressBar.setProgress(0);
			myMvViewHolder.orderButton.setText("点歌");
			myMvViewHolder.orderButton.setEnabled(true);
		} else if (MyMvListController.isProcessingCode(this.mvEntity
				.getStateCode())) {
			// Only the processing branch shows the bar, with a value derived from the state code;
			// every other branch hides the bar and zeroes its progress.
			myMvViewHolder.progressBar.setVisibility(View.VISIBLE);
			myMvViewHolder.progressBar.setProgress(MyMvListController
					.getProgressForState(this.mvEntity.getStateCode()));
			myMvViewHolder.orderButton.setText("制作中");
			myMvViewHolder.orderButton.setEnabled(false);
		} else {
			myMvViewHolder.progressBar.setVisibility(View.GONE);
			myMvViewHolder.progressBar.setProgress(0);
			myMvViewHolder.orderButton.setText("点歌");
			myMvViewHolder.orderButton.setEnabled(true);
		}
		// The controller picks the delete button's visibility from both the cloud code and the
		// order code.
		myMvViewHolder.deleteButton.setVisibility(presenter.getButtonVisibility(
				this.mvEntity.getCloudStateCode(),
				this.mvEntity.getStateCode()));
		// Listeners are set on every bind, so clicks always act on the entity held by this row
		// object.
		myMvViewHolder.playIcon.setOnClickListener(this);
		myMvViewHolder.orderButton.setOnClickListener(this);
		myMvViewHolder.shareQqIcon.setOnClickListener(this);
		myMvViewHolder.shareWeiboIcon.setOnClickListener(this);
		myMvViewHolder.shareWechatIcon.setOnClickListener(this);
		myMvViewHolder.shareCircleIcon.setOnClickListener(this);
		myMvViewHolder.deleteButton.setOnClickListener(this);
	}

	@Override
	public final View createView(Context context, ViewGroup viewGroup) {
		// The layout is inflated without a parent, so the layout parameters of the XML root
		// element are not applied.
		return LayoutInflater.from(context).inflate(R.layout.mymv_listitem,
				null);
	}

	@Override
	public final void onClick(View view) {
		// Quick repeated clicks are ignored before any view id is checked.
		if (DateUtils.isFastClick())
			return;
		BaseFragmentActivity activity;
		// Any other view id falls through with no action.
		switch (view.getId()) {
		case R.id.myMvListShareQQIcon:
			// Each share icon maps to one channel and passes this row's entity to the controller.
			presenter.share(EShareChannel.QQ, this.mvEntity);
			return;
		case R.id.myMvListShareSinaIcon:
			presenter.share(EShareChannel.SINA_WEIBO, this.mvEntity);
			return;
		case R.id.myMvListShareWeChatIcon:
			presenter.share(EShareChannel.WX, this.mvEntity);
			return;
		case R.id.myMvListShareFCircleIcon:
			presenter.share(EShareChannel.FCircle, this.mvEntity);
			return;
		case R.id.mvPlay:
			// Playback opens a separate activity and passes it both the id and the whole entity.
			MyMvPlaybackActivity.start(presenter.activity,
					this.mvEntity.getMvid(), this.mvEntity);
			return;
		case R.id.mvOrder:
			activity = presenter.activity;
			boolean canOrder;
			// The checks run in order, and only the first one that fails shows its dialog or
			// toast: no network, then not logged in, then no room bound.
			if (!NetworkMonitor.getInstance().isConnected()) {
				KtvHelper.showNoNetworkDialog(activity);
				canOrder = false;
			} else if (!FaceUtils.isLoggedIn()) {
				KtvHelper.showLoginDialog(activity);
				canOrder = false;
			} else if (!UserSession.hasRoom()) {
				FaceUtils.showToast(activity.getString(R.string.bind_room_first_tip));
				canOrder = false;
			} else {
				canOrder = true;
			}
			if (canOrder) {
				// an already made MV is played again, otherwise it is remade
				if (MyMvListController.isWarningCode(this.mvEntity
						.getStateCode())) {
					// RePlayMvCallback dismisses the progress shown here on both success and
					// error.
					activity.showProgressById(R.string.progress_please_wait);
					AppUtils.resolveCall(
							new ReplayMvRequest(this.mvEntity.getMvid()))
							.executeAsync(new RePlayMvCallback(presenter, mvEntity));
					return;
				}
				presenter.requestPraise(this.mvEntity.getMvid(), false);
			}
			return;
		case R.id.mvDelete:
			activity = presenter.activity;
			// Only a confirmation dialog is shown here. The dialog receives a
			// MyMvItemClickListener for this controller and entity, and this method sends no
			// request.
			KtvHelper.showDialogFull(activity, "确定删除该MV？",
					"",
					activity.getString(R.string.cancel),
					activity.getString(R.string.ok),
					new MyMvItemClickListener(presenter, mvEntity), null);
			return;
		}
	}
}
