/*
 * Posts the tapped record row's wrapper on the application event bus for subscribers to handle.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;

final class PkRecordClickListener implements View.OnClickListener {
    private PkRecordListItem item;

    @Override
    public final void onClick(View view)
    {
      KtvApplication.getInstance().eventBus.post(this.item.entry);
    }

    PkRecordClickListener(PkRecordListItem item)
    {
      this.item = item;
    }
  }
