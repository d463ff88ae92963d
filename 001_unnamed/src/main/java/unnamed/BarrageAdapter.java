/*
 * Renders one row of barrage items: each adapter holds one group of entities and, on bind, fills a
 * horizontal container with one BarrageItemView per entity. Backgrounds come from a fixed list of
 * six drawables walked by a static iterator, so the color sequence carries on across every adapter
 * and row until resetColors restarts it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iflytek.offlinektv.gift.BarrageEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BarrageAdapter extends BaseListItem {

  /**
   * Shared by all instances; the order of adds here is the order in which colors are handed out.
   */
  private static ArrayList<Integer> colorIds;
  /**
   * Null until the first bind and again after resetColors; it is replaced by a fresh iterator when
   * exhausted, wrapping to the first color.
   */
  private static Iterator<Integer> colorIterator;

  /**
   * The adapter's own copy of the caller's list, so the caller may clear its list afterwards.
   */
  private List<BarrageEntity> barrages;
  private BarrageListener listener;

  private BarrageViewHolder holder2;

  static {
    colorIds = new ArrayList<Integer>();
    colorIds.add(R.drawable.bg_danmaku1);
    colorIds.add(R.drawable.bg_danmaku2);
    colorIds.add(R.drawable.bg_danmaku3);
    colorIds.add(R.drawable.bg_danmaku4);
    colorIds.add(R.drawable.bg_danmaku5);
    colorIds.add(R.drawable.bg_danmaku6);
  }

  @Override
  public final View createView(Context context, ViewGroup root) {
    return LayoutInflater.from(context).inflate(R.layout.activity_barrage_item, null);
  }

  @Override
  public final Object createHolder(View view) {
    BarrageViewHolder holder = new BarrageViewHolder();
    holder.container = (LinearLayout) view.findViewById(R.id.container);
    holder.container.removeAllViews();
    return holder;
  }

  @Override
  public final void bindView(View view, Object obj, int position, ViewGroup root) {
    holder2 = (BarrageViewHolder) obj;
    // Cleared first because a recycled row still holds the previous group's views.
    holder2.container.removeAllViews();
    int backgroundId = 0;
    for (BarrageEntity barrage : barrages) {
      // Example: with six colors, the seventh entity bound gets bg_danmaku1 again.
      if (colorIterator == null || !colorIterator.hasNext()) {
        colorIterator = colorIds.listIterator();
      }
      backgroundId = colorIterator.next();
      BarrageItemView itemView = new BarrageItemView(context, barrage, backgroundId, listener);
      holder2.container.addView(itemView.view);
    }
  }

  public static void resetColors() {
    colorIterator = null;
  }

  public BarrageAdapter(BarrageListener listener, List<BarrageEntity> barrages) {
    this.barrages = new ArrayList<BarrageEntity>();
    this.barrages.addAll(barrages);
    this.listener = listener;
  }
}
