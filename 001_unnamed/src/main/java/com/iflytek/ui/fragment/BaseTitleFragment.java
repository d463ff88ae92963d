/*
 * Wraps each subclass layout in a shared title bar with left and right image buttons, a centered
 * title and a loading icon. It replaces BaseFragment's caching onCreateView with the same pattern
 * applied to the combined view. Setup order is: find the title views, run the left and right
 * button hooks, add the content layout, then call initContentView.
 */
package com.iflytek.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseTitleFragment extends BaseFragment
{
    public View titleBar;
    public ImageView leftButton;
    public TextView titleText;
    public ImageView rightButton;
    protected ImageView refreshIcon;

    protected abstract String getTitleText();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Cached like BaseFragment's content view, so the title and content set-up run once per
        // instance.
        if (titleBar == null)
        {
            titleBar = inflater.inflate(R.layout.base_title_activity, container, false);
            leftButton = (ImageView) titleBar.findViewById(R.id.title_left_image);
            titleText = (TextView) titleBar.findViewById(R.id.title_center_text);
            // The title is read only here; later changes have to go through titleText directly.
            titleText.setText(getTitleText());
            rightButton = (ImageView) titleBar.findViewById(R.id.title_right_image);
            refreshIcon = (ImageView) titleBar.findViewById(R.id.imgLoading);
            View extraButton = titleBar.findViewById(R.id.title_btn_right);
            View rightLayout = titleBar.findViewById(R.id.lnr_right);

            // Called after the buttons are found, so the hooks can use leftButton and rightButton.
            initLeftButton();
            initRightButton();
            // Inflated with no root, so the XML root's layout params are dropped and explicit
            // MATCH_PARENT params are given on the next line. The cast there requires
            // base_title_activity's root to be a ViewGroup.
            View contentView = inflater.inflate(getLayoutId(), null);
            ((ViewGroup) titleBar).addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Runs after the content is attached, so subclasses can walk up to the title bar from
            // contentView.
            initContentView(contentView, inflater);
        }
        else
        {

            ViewGroup parent = (ViewGroup) titleBar.getParent();
            if (parent != null)
            {
                parent.removeView(titleBar);
            }
        }
        return titleBar;
    }

    protected abstract void initLeftButton();

    protected abstract void initRightButton();
}
