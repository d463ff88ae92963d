/*
 * Screen where the user rates and rewards the attendant of a stock order. start() passes the order
 * bean in the intent. initViews reads it back, builds a WaiterEvaluatePresenter and shows either
 * the saved score or an editable default. It then asks the presenter to load the waiter while a
 * progress indicator is shown. Clicks either start a ServiceRewardPayTask or send the star score
 * through an evaluation request. Both paths use the presenter's order and waiter data.
 */
package com.iflytek.xmmusic.order.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.drawables.DrawableAttrs;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.myorder.StockOrderBean;
import com.torbevo.kalaok.views.CircleImageView2;

import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.EvaluateSubmitCallback;
import unnamed.EvaluationRequestFactory;
import unnamed.KtvHelper;
import unnamed.RewardPayListener;
import unnamed.ServiceRewardPayTask;
import unnamed.StarParams;
import unnamed.WaiterEvaluatePresenter;

public class WaiterEvaluateActivity extends AbsTitleActivity implements View.OnClickListener
{	
	public TextView nameText;
	public CircleImageView2 avatarView;
	public ImageView genderIcon;
	public StarsLinearLayout rewardStars;
	public TextView serviceTimesText;
	public TextView rewardSumText;
	public View submitLayout;
	private TextView evaluateTipView;
	private StarsLinearLayout evaluateStars;
	private Button submitButton;
	public TextView scoreText;
	public TextView tipText;

	public StockOrderBean stockOrderBean;
	private WaiterEvaluatePresenter evaluatePresenter;
	
	/**
	 * The bean goes in as a Serializable extra under "stockOrderBeanKey". initViews reads it with
	 * the same key, so both places must change together.
	 */
	public static void start(Context actx, StockOrderBean bean)
    {
        Intent i = new Intent(actx, WaiterEvaluateActivity.class);
        i.putExtra("stockOrderBeanKey", bean);

        actx.startActivity(i);
    }
	
	@Override
	protected final void initViews(View view) {
		nameText = (TextView) view.findViewById(R.id.TV_name);
		avatarView = (CircleImageView2) view.findViewById(R.id.IV_avatar);
		genderIcon = (ImageView) view.findViewById(R.id.IV_genderDrawable);
		rewardStars = (StarsLinearLayout) view.findViewById(R.id.LL_rewardStars);
		serviceTimesText = (TextView) view.findViewById(R.id.TV_serviceTimes);
		rewardSumText = (TextView) view.findViewById(R.id.TV_rewardSum);
		submitLayout = view.findViewById(R.id.BT_submitReward);
		evaluateTipView = (TextView) view.findViewById(R.id.TV_evaluateTip);
		evaluateStars = (StarsLinearLayout) view.findViewById(R.id.LL_evaluateStars);
		submitButton = (Button) view.findViewById(R.id.BT_submitEvaluate);
		scoreText = (TextView) view.findViewById(R.id.TV_score);
		tipText = (TextView) view.findViewById(R.id.TV_tip);

		avatarView.setBgColor(getResources().getColor(R.color.Gray));

		//add RewardButton Background state
		View view_ = view.findViewById(R.id.BT_givePop);
		KtvHelper.setBackgroundAttrs(view_, new DrawableAttrs()
				.setNormalDrawable(getResources().getDrawable(R.drawable.givepop_btn_normal))
				.setPressedDrawable(getResources().getDrawable(R.drawable.givepop_btn_pressed)));

		//add submitLayout Background state
		KtvHelper.setBackgroundAttrs(submitLayout, new DrawableAttrs()
				.setNormalDrawable(getResources().getDrawable(R.drawable.givepop_result_btn_normal))
				.setPressedDrawable(getResources().getDrawable(R.drawable.givepop_result_btn_pressed)));

		//add RewardButton icon state
		ImageView imageView = (ImageView) view.findViewById(R.id.IV_rewardIcon);
		KtvHelper.setImageAttrs(imageView, new DrawableAttrs()
				.setNormalDrawable(getResources().getDrawable(R.drawable.givepop_result_reward_normal))
				.setPressedDrawable(getResources().getDrawable(R.drawable.givepop_result_reward_selected)));

		//add Submit Button Icon state
		imageView = (ImageView) view.findViewById(R.id.IV_star_submit);
		KtvHelper.setImageAttrs(imageView, new DrawableAttrs()
				.setNormalDrawable(getResources().getDrawable(R.drawable.givepop_result_submit_normal))
				.setPressedDrawable(getResources().getDrawable(R.drawable.givepop_result_submit_pressed)));

		// The reward button starts disabled. Its listener is set now so that it works once the
		// button is enabled.
		submitLayout.setEnabled(false);
		submitLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Must run before the presenter is created and before showScore. Both use stockOrderBean,
		// and the code that follows dereferences its attendant info.
		stockOrderBean = (StockOrderBean) getIntent().getSerializableExtra("stockOrderBeanKey");

		evaluatePresenter = new WaiterEvaluatePresenter(stockOrderBean, this);

		// An order that is already evaluated shows its saved score as a read-only row. Otherwise
		// the user gets an editable row that starts at 3 stars.
		if (stockOrderBean.getAttendantInfo().isEvaluated()) {
			showScore(true, stockOrderBean.getAttendantInfo().getServiceScore());
		} else {
			showScore(false, 3.0F);
		}
		// Loading starts before the progress indicator is shown. The presenter is expected to fill
		// the waiter views and dismiss the indicator.
		evaluatePresenter.loadWaiter();
		showProgressById(R.string.hold_on);
	}
	
	/**
	 * Writes the evaluated flag back into the bean's attendant info, so that state follows
	 * whatever was last shown. The score is rounded with DensityUtils.round into a whole number of
	 * stars. Star padding is 18dp converted to pixels. An evaluated score makes the row read-only
	 * and hides the submit button. Otherwise the row is touchable and the button is visible.
	 */
	public final void showScore(boolean isEvaluated, float score) {
		stockOrderBean.getAttendantInfo().setIsEvaluation(isEvaluated);
		StarParams params = new StarParams();
		params.score = DensityUtils.round(score);
		params.starDrawable = getResources().getDrawable(R.drawable.star_selected);
		params.emptyDrawable = getResources().getDrawable(R.drawable.star_normal);
		params.padding = DensityUtils.dp2px(this, 18.0F);
		if (isEvaluated) {
			evaluateTipView.setText("谢谢评价");
			submitButton.setVisibility(View.INVISIBLE);
			params.touchable = false;
		} else {
			evaluateTipView.setText("请对本次服务进行评价");
			submitButton.setVisibility(View.VISIBLE);
			params.touchable = true;
		}
		evaluateStars.setStarParams(params);
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_waiter_evaluate;
	}

	@Override
	protected final String getTitleText() {
		return "服务评价";
	}

	@Override
	protected final String getPageName() {
		return "服务评价";
	}

	/**
	 * Both branches copy the presenter into a local and pass its activity, stock order and waiter
	 * info to the task or request. The result handling is left to the listener or callback.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.BT_submitReward:
		{
			WaiterEvaluatePresenter presenter = evaluatePresenter;
			new ServiceRewardPayTask(presenter.activity, presenter.stockOrder, presenter.waiterInfo,
					new RewardPayListener(presenter)).start();
			break;
		}
		case R.id.BT_submitEvaluate:
		{
			WaiterEvaluatePresenter presenter = evaluatePresenter;
			// Reads the adapter's score directly; the field is package-visible in
			// StarsLinearLayout. It holds the value set by setStarParams, as possibly changed
			// later by star clicks.
			float score = evaluateStars.starAdapter.score;
			// The evaluation is always sent with the stock-order service type. The score goes both
			// into the request and into the callback, so the callback can act on the submitted
			// value.
			AppUtils.resolveCall(new EvaluationRequestFactory(presenter.stockOrder,
					WaiterConst.EServiceType.KTVSTOCKORDER.getType(), score))
					.executeAsync(new EvaluateSubmitCallback(presenter, score));
			break;
		}
		default:
			break;
		}
	}
}
