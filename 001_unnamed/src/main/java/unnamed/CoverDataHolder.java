/*
 * Wraps one cover record for a list row.
 */
package unnamed;

import com.iflytek.mycover.MyCoverData;

public final class CoverDataHolder {

  public MyCoverData data;

  public CoverDataHolder(MyCoverAdapter adapter, MyCoverData data) {
    this.data = data;
  }
}
