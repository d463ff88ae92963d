/*
 * On a long press, posts the same CoverEntry event that a detail click sends to the application
 * event bus.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class CoverLongClickListener
        implements View.OnLongClickListener
{
    private MyCoverAdapter adapter;
    private int position;

    CoverLongClickListener(MyCoverAdapter coverAdapter, int i)
    {
        this.adapter = coverAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        KtvApplication.getInstance().eventBus.post(new CoverEntry(this.adapter, this.position, this.adapter.coverData, this.adapter));
        // Returning false leaves the long click unconsumed, so the view may still handle the press
        // as a regular click.
        return false;
    }
}
