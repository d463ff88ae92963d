/*
 * On a click, posts a CoverEntry built from the adapter, the bound row position and the adapter's
 * cover data to the application event bus; bus subscribers decide what happens next.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class CoverDetailClickListener
        implements View.OnClickListener
{
    private MyCoverAdapter adapter;
    private int position;

    CoverDetailClickListener(MyCoverAdapter coverAdapter, int position)
    {
        this.adapter = coverAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        KtvApplication.getInstance().eventBus.post(new CoverEntry(this.adapter, this.position, this.adapter.coverData, this.adapter));
    }
}
