/*
 * Builds one tappable barrage chip: it inflates the child layout, shows the entity's text on the
 * given background, and reports taps on that text to the listener along with the entity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.offlinektv.gift.BarrageEntity;

public final class BarrageItemView implements View.OnClickListener {

  /**
   * Read by BarrageAdapter, which adds it to a row container.
   */
  View view;
  private TextView textView;
  private BarrageEntity entity;
  private BarrageListener listener;

  public BarrageItemView(Context context, BarrageEntity entity, int backgroundId,
      BarrageListener listener) {
    this.entity = entity;
    this.listener = listener;
    view = LayoutInflater.from(context).inflate(R.layout.activity_barrage_item_child, null);
    textView = (TextView) view.findViewById(R.id.danmu_txt);
    textView.setText(entity.getContent());
    textView.setBackgroundResource(backgroundId);
    textView.setOnClickListener(this);
  }

  @Override
  public final void onClick(View view) {
    switch (view.getId()) {
      case R.id.danmu_txt:
        // The listener may be null; taps are then ignored.
        if (listener != null) {
          listener.onBarrage(entity);
        }
        break;
    }
  }
}
