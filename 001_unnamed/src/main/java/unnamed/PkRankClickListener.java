/*
 * Posts the tapped rank row's entry on the application event bus, so any subscriber receives the
 * selected ranking entry.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class PkRankClickListener implements View.OnClickListener {
    private PkRankItem item;

    @Override
    public final void onClick(View view)
    {
      KtvApplication.getInstance().eventBus.post(this.item.entry);
    }

    PkRankClickListener(PkRankItem item)
    {
      this.item = item;
    }
  }
