/*
 * Pairs a cover record with the adapter passed as the last constructor argument.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;

public final class CoverEntry {

  public MyCoverData data;
  MyCoverAdapter coverItem;

  public CoverEntry(MyCoverAdapter coverItem, int position, MyCoverData data, MyCoverAdapter item) {
    this.data = data;
    this.coverItem = item;
  }
}
