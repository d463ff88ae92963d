/*
 * Base activity that registers itself in the shared ActivityStack under its class name and reports
 * page start and end to analytics on resume and pause. It owns one loading dialog, created lazily
 * and reused by showProgress and dismissProgress. onDestroy dismisses that dialog and asks the
 * stack to finish the entry for this class.
 */
package com.iflytek.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.ActivityCancelListener;
import unnamed.ActivityStack;
import unnamed.AnalyticsUtil;
import unnamed.KtvHelper;
import unnamed.LoadingDialog;

public abstract class BaseFragmentActivity extends FragmentActivity {

    private LoadingDialog progressDialog;
    public boolean isPaused;

    public static LoadingDialog getProgressDialog(BaseFragmentActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack stack = ActivityStack.getInstance();
        String key = getClass().getName();
        // Only the first instance recorded for a class name is kept; a later instance of the same
        // class does not replace it.
        if (!stack.activities.containsKey(key)) {
            stack.activities.put(key, this);
        }
        isPaused = false;
    }

    /**
     * The show flag is not read. The dialog is always made cancelable and is shown only while the
     * activity is not finishing.
     */
    public final void showProgress(String message, boolean show) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setCancelable(true);
        progressDialog.setMessage(message);
        progressDialog.setOnCancelListener(new ActivityCancelListener(this));
        if (!this.isFinishing()) {
            progressDialog.show();
        }
    }

    public final void showProgressById(int resMessage) {
        showProgress(getString(resMessage), true);
    }

    public final void dismissProgress() {
        if (progressDialog != null && !this.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    public void onProgressDialogCreated(LoadingDialog progressDialog) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // The analytics page name falls back to the class name when getPageName is null or empty.
        // onResume uses the same rule, so the start and end names match.
        if (KtvHelper.isNullOrEmpty(getPageName())) {
            AnalyticsUtil.onPageEnd(this.getClass().getName());
        } else {
            AnalyticsUtil.onPageEnd(getPageName());
        }
        AnalyticsUtil.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        AnalyticsUtil.onResume(this);
        if (KtvHelper.isNullOrEmpty(getPageName())) {
            AnalyticsUtil.onPageStart(this.getClass().getName());
        } else {
            AnalyticsUtil.onPageStart(getPageName());
        }
    }

    protected abstract String getPageName();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ActivityStack.getInstance().finishActivity(getClass().getName());
    }
}
