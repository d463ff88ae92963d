/*
 * Side-menu row for the member card. getView builds the row once, then on every call sets the
 * click listeners and shows either the bound-card layout or the bind prompt, based on the current
 * user's card ID. Clicking the prompt opens the bind screen. Clicking the card info opens the
 * unbind screen, and when no card is cached it first loads one through MemCardLoader.
 * MemCardMenuLoadCallback receives the loader's answer and calls showCard or showError to update
 * the cached card and the status text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.memcard.BindMemCardActivity;
import com.iflytek.memcard.MemCardBean;
import com.iflytek.memcard.UnbindMemCardActivity;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ui.main.MainActivity;

/**
 * 会员 菜单项
 * 
 */
public final class MemCardMenuItem implements View.OnClickListener, MenuItem {
	private View rootView;
	private TextView cardIdText;
	private TextView statusText;
	private View bindedLayout;
	private View unbindedLayout;
	/**
	 * Package-private so MemCardMenuLoadCallback can show progress and start screens through it.
	 */
	BaseFragmentActivity activity;
	/**
	 * Card stored by the last successful load. It is null until then and showError sets it back to
	 * null, so the next info click goes back to the loader.
	 */
	private MemCardBean card;
	
	/**
	 * 构造函数
	 */
	public MemCardMenuItem(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final View getView() {
		if (rootView == null) {
			rootView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.item_menu_memcard, null);
			cardIdText = (TextView) rootView.findViewById(R.id.user_memcardid);
			statusText = (TextView) rootView.findViewById(R.id.user_memcardstate_text);
			statusText.setText("请求中…");
			bindedLayout = rootView.findViewById(R.id.memcardinfo_layout);
			unbindedLayout = rootView.findViewById(R.id.bindbox_layout);
		}
		bindedLayout.setOnClickListener(this);
		unbindedLayout.setOnClickListener(this);
		// refreshCardState needs the views found above, so it runs only after the view exists;
		// called before any getView, it would hit null views.
		refreshCardState();
		return rootView;
	}

	/**
	 * 显示加载
	 * 
	 */
	public final void showLoading() {
		// Leaves the balance alone while a card is cached, and does nothing before the view
		// exists.
		if (card == null && statusText != null) {
			statusText.setText("请求中…");
		}
	}
	
	/**
	 * 显示会员卡
	 * 
	 * @param card
	 */
	public final void showCard(MemCardBean card) {
		// The answer may come before the list has asked for this row: getView builds the row and
		// refreshes its state.
		getView();
		this.card = card;
		cardIdText.setText(card.getCardId());
		statusText.setText(String.format(activity.getString(R.string.memcard_blance), KtvHelper.formatFloat(card.getBalance())));
	}
	
	/**
	 * 显示错误信息
	 * 
	 */
	public final void showError() {
		getView();
		card = null;
		statusText.setText("获取失败");
	}
	
	/**
	 * 刷新卡状态
	 * 
	 */
	public final void refreshCardState() {
		// Which layout shows depends only on the user's card ID, not on whether a card was loaded.
		// A getView after showCard resets the ID text to hmCardId but leaves the balance text.
		if (KtvHelper.hasLength(UserSession.currentUser.getHmCardId())) {
			bindedLayout.setVisibility(View.VISIBLE);
			unbindedLayout.setVisibility(View.GONE);
			cardIdText.setText(UserSession.currentUser.hmCardId);
		} else {
			bindedLayout.setVisibility(View.GONE);
			unbindedLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onClick(HomeFragmentActivity activity) {
		
	}
	
	@Override
	public final void onClick(MainActivity activity) {
		
	}

	@Override
	public final void onClick(BaseFragmentActivity activity) {
		
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.bindbox_layout:
			BindMemCardActivity.start((Context) activity);
			break;

		case R.id.memcardinfo_layout:
			// With a cached card the unbind screen opens at once. Otherwise the card is loaded
			// first and MemCardMenuLoadCallback opens the screen on success.
			if (card != null) {
				UnbindMemCardActivity.start(activity, card);
			} else {
				showLoading();
				activity.showProgress("正在获取会员卡信息", true);
				MemCardLoader loader = new MemCardLoader(activity, new MemCardMenuLoadCallback(this));
				loader.execute();
			}
			break;
		}
	}
}
