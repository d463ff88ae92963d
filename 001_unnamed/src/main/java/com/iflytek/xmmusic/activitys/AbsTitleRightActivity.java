/*
 * Adds a right-hand area to the title bar. After the parent has built the title bar and content,
 * onCreate inflates the subclass's right layout, lets initRightViews set it up, attaches it and
 * routes container clicks through TitleRightClickListener. performRightClick exposes the protected
 * onRightClick through a static call.
 */
package com.iflytek.xmmusic.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.TitleRightClickListener;

public abstract class AbsTitleRightActivity extends AbsTitleActivity {

	public FrameLayout rightContainer;

	protected abstract int getRightLayoutId();

    protected abstract void onRightClick();

    public static void performRightClick(AbsTitleRightActivity activity) {
        activity.onRightClick();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come first, because the right container lives in the title layout inflated by the
		// parent's onCreate. As a result, the subclass's initViews runs before initRightViews.
		super.onCreate(savedInstanceState);
		this.rightContainer = (FrameLayout) findViewById(R.id.title_bar_right_container);
		FrameLayout rightContainer = this.rightContainer;
		int rightLayoutId = getRightLayoutId();
		View rightView = LayoutInflater.from(this).inflate(rightLayoutId, null);
		initRightViews(rightView);
		rightContainer.addView(rightView);
		this.rightContainer.setOnClickListener(new TitleRightClickListener(this));
		// INVISIBLE hides the area but keeps its space in the title bar.
		this.rightContainer.setVisibility(isRightVisible() ? View.VISIBLE : View.INVISIBLE);
	}

    protected abstract boolean isRightVisible();

	protected abstract void initRightViews(View container);
}
