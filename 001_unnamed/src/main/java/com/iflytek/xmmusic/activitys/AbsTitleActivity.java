/*
 * Base screen that puts a title bar above a content area. onCreate inflates the shared title
 * layout and fills the content area, either from the subclass's layout id or by handing the bare
 * container to initViews. It then sets the title label from getTitleText. Clicks on the back icon
 * and the title text go to BackClickListener, and touches across the content and title areas go
 * through a TouchInterceptor. A TaskCallback placed in taskHolder runs when the screen is
 * destroyed.
 */
package com.iflytek.xmmusic.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;

import unnamed.BackClickListener;
import unnamed.DateUtils;
import unnamed.TaskCallback;
import unnamed.TouchInterceptor;

/**
 * 带有标题栏的Activity
 * 
 */
public abstract class AbsTitleActivity extends BaseFragmentActivity {

	public ImageView backIcon;
	private TextView titleText;
	public TextView titleLabel;
	private ImageView rightButton;
	private RelativeLayout titleBar;
	private FrameLayout contentContainer;
	public RelativeLayout titleBarContainer;
	
	public TaskCallback taskHolder;

    /**
     * 是否显示右侧按钮
     *
     * @param visible
     */
	public final void setRightButtonVisible(boolean visible) {
		// INVISIBLE keeps the button's space in the title bar, so the rest of the bar does not
		// shift.
		rightButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	protected abstract void initViews(View container);

	protected abstract int getContentLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title);
		backIcon = (ImageView) findViewById(R.id.title_bar_back_icon);
		titleText = (TextView) findViewById(R.id.title_bar_title_text);
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		rightButton = (ImageView) findViewById(R.id.title_bar_right_btn);
		titleLabel = (TextView) findViewById(R.id.title_bar_title_label);
		titleBarContainer = (RelativeLayout) findViewById(R.id.title_bar_container);
		
		contentContainer = (FrameLayout) findViewById(R.id.inner_content_container);
		backIcon.setOnClickListener(onLoginFailed());
		titleText.setOnClickListener(onLoginFailed());

		// -1 means the subclass has no layout of its own, so initViews gets the empty content
		// container to build in. Otherwise initViews sees the inflated tree before it is attached,
		// so children must be looked up through that view.
		if (getContentLayoutId() != -1) {
			FrameLayout contentContainer = this.contentContainer;
			int layoutId = getContentLayoutId();
			View contentView = LayoutInflater.from(this).inflate(layoutId, null);
			initViews(contentView);
			contentContainer.addView(contentView);
		} else {
			initViews(this.contentContainer);
		}
			// Read after initViews, so the subclass can base its title on state set there.
			titleLabel.setText(getTitleText());
		DateUtils.setTouchInterceptor(findViewById(R.id.inner_content_container),
		                    findViewById(R.id.title_bar_container),new TouchInterceptor(this));
	}

	/**
	 * Uses the separate titleText view, not titleLabel, and hides the back icon in its place.
	 */
	public final void showTitleText(int id) {
		String title = getString(id);
		titleText.setVisibility(View.VISIBLE);
		backIcon.setVisibility(View.GONE);
		titleText.setText(title);
	}

	protected abstract String getTitleText();

	/**
	 * Each call returns a new listener, so the back icon and the title text hold separate
	 * instances.
	 */
	private View.OnClickListener onLoginFailed() {
		return new BackClickListener(this);
	}

    protected boolean hasBackButton() {
        return false;
    }

    /**
     * Static bridge to the protected hasBackButton, which answers false unless a subclass
     * overrides it.
     */
    public static boolean hasBackButton(AbsTitleActivity activity) {
        return activity.hasBackButton();
    }

    public final void setBackIcon(int iconId) {
        backIcon.setImageResource(iconId);
    }

    /**
     * Writes titleLabel, which onCreate fills, not the titleText view used by showTitleText.
     */
    public final void setTitleText(String title) {
        titleLabel.setText(title);
    }

    public final void setTitleBarVisible(boolean visible) {
        if (!visible) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after the base class's onDestroy. Nothing runs when taskHolder was never assigned.
		if(taskHolder!=null){
			taskHolder.execute();
		}
	}
}
