/*
 * Shows a bound membership card's number, phone, owner and balance, with a button to unbind it.
 * The card comes from the "bindCardRes" intent extra. If that extra is null, MemCardLoader fetches
 * the card and UnbindMemCardPresenter handles the result. The outside presenter and callbacks use
 * the static helpers to store the card, redraw the views from it, or request data again.
 * onLoginFailed fills the views from memCard.
 */
package com.iflytek.memcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.KtvHelper;
import unnamed.MemCardLoader;
import unnamed.UnbindCardCallback;
import unnamed.UnbindCardClickListener;
import unnamed.UnbindCardRequestFactory;
import unnamed.UnbindMemCardPresenter;

public class UnbindMemCardActivity extends AbsTitleActivity implements
		View.OnClickListener {
	private TextView cardIdView;
	private TextView phoneView;
	private TextView ownerView;
	private TextView balanceView;
	private MemCardBean memCard;

	/**
	 * Returns the card it was given so the caller can use the stored value in the same expression.
	 */
	public static MemCardBean setMemCard(UnbindMemCardActivity activity,
			MemCardBean memCard2) {
		activity.memCard = memCard2;
		return memCard2;
	}

	public static void refreshCardInfo(UnbindMemCardActivity activity) {
		activity.onLoginFailed();
	}

	/**
	 * Shows a progress message and issues the request; UnbindCardCallback receives the outcome.
	 */
	public static void fetchCardInfo(UnbindMemCardActivity activity) {
		activity.showProgressById(R.string.get_more_);
		UnbindCardRequestFactory factory = new UnbindCardRequestFactory();
		factory.ensureParams().executeAsync(
				new UnbindCardCallback(activity));
	}

	public static void start(Context context, MemCardBean memCard) {
		Intent intent = new Intent(context, UnbindMemCardActivity.class);
		intent.putExtra("bindCardRes", memCard);
		context.startActivity(intent);
	}

	/**
	 * Passes a null card, so initViews loads the card itself.
	 */
	public static void start(Context context) {
		start(context, null);
	}

	@Override
	protected final void initViews(View view) {
		this.cardIdView = ((TextView) view
				.findViewById(R.id.memcard_unbind_cardId_txt));
		this.phoneView = ((TextView) view
				.findViewById(R.id.memcard_bind_phone_input));
		this.ownerView = ((TextView) view
				.findViewById(R.id.userName));
		this.balanceView = ((TextView) view
				.findViewById(R.id.memcard_unbind_balance_txt));
		view.findViewById(R.id.memcard_unbind_unbind_btn).setOnClickListener(
				this);
		this.memCard = ((MemCardBean) getIntent().getSerializableExtra(
				"bindCardRes"));
		// The card is null when the screen is started through start(Context) or when the extra is
		// missing.
		if (this.memCard == null) {
			showProgress("正在获取会员卡信息", true);
			new MemCardLoader(this, new UnbindMemCardPresenter(this)).execute();
		} else {
			onLoginFailed();
		}
	}

	/**
	 * Requires memCard to be non-null. The balance is formatted by KtvHelper.formatFloat and then
	 * put into the memcard_balance string template.
	 */
	private void onLoginFailed() {
		this.cardIdView.setText(this.memCard.getCardId());
		this.phoneView.setText(this.memCard.getPhone());
		this.ownerView.setText(this.memCard.getOwnerName());
		this.balanceView.setText(String.format(
				getString(R.string.memcard_balance),
				KtvHelper.formatFloat(this.memCard.getBalance())));
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.memcard_unbind;
	}

	@Override
	protected final String getTitleText() {
		return "会员卡";
	}

	@Override
	protected final String getPageName() {
		return "会员卡详情界面";
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.memcard_unbind_unbind_btn:
			// Unbinding happens only after the user confirms. UnbindCardClickListener handles the
			// confirm button, and the cancel button has no listener.
			KtvHelper.showDialogFull(
					this,
					"解绑后将无法使用会员卡直接支付，确定要解绑会员卡吗",
					"",
					"解绑",
					"取消",
					new UnbindCardClickListener(this),
					null);
			break;
		default:
			break;
		}
	}
}
