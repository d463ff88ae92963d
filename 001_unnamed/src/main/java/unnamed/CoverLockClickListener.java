/*
 * Handles a tap on a cover row. In delete mode it toggles that row's delete control and posts
 * nothing. Otherwise it posts a CoverDataHolder carrying the adapter's cover data to the
 * application event bus.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class CoverLockClickListener
        implements View.OnClickListener
{
    private MyCoverAdapter adapter;
    private CoverViewHolder holder;

    CoverLockClickListener(MyCoverAdapter coverAdapter, CoverViewHolder viewHolder)
    {
        this.adapter = coverAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.adapter.deleteMode)
        {
            this.holder.deleteView.toggleDelete();
            return;
        }
        KtvApplication.getInstance().eventBus.post(new CoverDataHolder(this.adapter, this.adapter.coverData));
    }
}
