/*
 * Cancel listener that showLoading attaches to the panel's dialog. It keeps the panel, and
 * cancelling runs no further code here.
 */
package unnamed;

import android.content.DialogInterface;

final class LoadingCancelListener implements DialogInterface.OnCancelListener
{
    private BaseLoadingPanel owner;

    LoadingCancelListener(BaseLoadingPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
    }
}
