/*
 * Inflates a panel layout for an activity and shows or hides a loading dialog over it. inflate2
 * stores the root in rootView, then hands it to the subclass's initViews before returning it. The
 * dialog is created on the first showLoading call and reused after that.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseLoadingPanel
{
    public Activity         activity;
    private final int       layoutId;
    protected View          rootView;
    private LoadingDialog   dialog;

    public BaseLoadingPanel(final Activity activity, final int layoutId)
    {
        this.layoutId = layoutId;
        this.activity = activity;
    }

    public abstract void initViews(final View rootView);

    public final View inflate2(final LayoutInflater layoutInflater)
    {
        rootView = layoutInflater.inflate(layoutId, null);

        initViews(rootView);

        return rootView;
    }

    public final void showLoading(final String msg)
    {
        if (dialog == null)
            dialog = new LoadingDialog(activity);

        dialog.setMessage(msg);

        dialog.setOnCancelListener(new LoadingCancelListener(this));

        // Showing is skipped while the activity is finishing; hideLoading applies the same check
        // before dismissing.
        if (!activity.isFinishing())
            dialog.show();
    }

    public final void hideLoading()
    {
        if (dialog != null && !activity.isFinishing())
            dialog.dismiss();
    }
}
