/*
 * Splits a flat barrage list into rows that fit the screen width, with one BarrageAdapter per row.
 * Widths are measured with a TextPaint at the configured text size plus padding, and entities are
 * placed greedily in list order.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import com.iflytek.offlinektv.gift.BarrageEntity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.ArrayList;
import java.util.List;

public final class BarragePaginator {

  private int maxWidth;
  private int horizontalPadding;
  private int verticalPadding;
  private int textSize;
  private int itemSpacing;
  private int gap;
  private TextPaint paint;
  private BarrageListener listener;
  private List<BarrageEntity> entities;
  private Context context;

  public BarragePaginator(List<BarrageEntity> entities, BarrageListener listener) {
    maxWidth = DateUtils.getScreenWidth();
    this.entities = entities;
    this.listener = listener;
    context = KtvApplication.getInstance();
    horizontalPadding = (int) context.getResources().getDimension(R.dimen.horizontal_padding);
    verticalPadding = (int) context.getResources().getDimension(R.dimen.vertical_padding);
    textSize = (int) context.getResources().getDimension(R.dimen.text_size);
    itemSpacing = (int) context.getResources().getDimension(R.dimen.item_spacing);

    // Slack added once per fit check, however many items the row already holds.
    gap = (itemSpacing - verticalPadding) * 2;

    paint = new TextPaint();
    paint.setTextSize(textSize);
  }

  public final List<BarrageAdapter> paginate() {
    List<BarrageAdapter> pages = new ArrayList<BarrageAdapter>();
    // Null or empty input yields an empty page list.
    if (entities == null || entities.size() == 0) {
      return pages;
    }
    List<BarrageEntity> group = new ArrayList<BarrageEntity>();
    for (int i = 0; i < entities.size(); i++) {
      if (!tryAddEntity(group, entities.get(i))) {
        // The row is full: flush it and start the next row with the rejected entity.
        addPage(pages, group);
        group.add(entities.get(i));
      }

      // The last entity always sits in the open group, so flushing here emits the final row.
      if (i == entities.size() - 1) {
        addPage(pages, group);
      }
    }
    return pages;
  }

  private void addPage(List<BarrageAdapter> pages, List<BarrageEntity> group) {
    BarrageAdapter page = new BarrageAdapter(listener, group);
    pages.add(page);
    // Clearing does not touch the flushed row, since BarrageAdapter copies the list into its own.
    group.clear();
  }

  private boolean tryAddEntity(List<BarrageEntity> group, BarrageEntity entity) {
    boolean result = false;
    // The first entity of a row is accepted even if wider than the screen, so no row is ever
    // empty.
    if (group.size() == 0) {
      group.add(entity);
      result = true;
    } else {
      int totalWidth = 0;
      for (BarrageEntity e : group) {
        totalWidth += measureWidth(e.getContent());
      }
      // Example: maxWidth 1080, gap 20, row widths 400 and 300; a 350 item gives 1073 and fits,
      // while a 360 item gives 1083 and starts a new row.
      if (totalWidth + measureWidth(entity.getContent()) + gap + 3 <= maxWidth) {
        group.add(entity);
        result = true;
      }
    }
    return result;
  }

  private int measureWidth(String string) {
    // Measured text width plus both paddings on each side.
    return (int) paint.measureText(string) + horizontalPadding * 2 + verticalPadding * 2;
  }
}
