/*
 * Handles the result of deleting one cover. On success it removes the entry from the fragment's
 * adapter and shows the empty view once no rows remain. On success or failure it dismisses the
 * progress dialog and toasts the server's tip text.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class CoverDeleteCallback
        implements CoverListListener
{
    private CoverDeleteClickListener parent;

    CoverDeleteCallback(CoverDeleteClickListener clickListener)
    {
        this.parent = clickListener;
    }

    @Override
    public final void onSuccess(BaseResultJson resultJson)
    {
        this.parent.fragment.getAdapter().removeItem(this.parent.item.coverItem);
        if (this.parent.fragment.getAdapter().getCount() == 0)
            this.parent.fragment.showEmptyView();
        this.parent.fragment.activity.dismissProgress();
        FaceUtils.showToast(resultJson.clientForTip);
    }

    @Override
    public final void onFailure(BaseResultJson resultJson)
    {
        this.parent.fragment.activity.dismissProgress();
        FaceUtils.showToast(resultJson.clientForTip);
    }
}
