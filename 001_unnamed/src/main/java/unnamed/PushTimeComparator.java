/*
 * Orders PushItems by ascending data.timestamp, so earlier notices sort first; any argument that
 * is not a PushItem throws ClassCastException.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.PushSystemActivity;

import java.util.Comparator;

public final class PushTimeComparator implements Comparator {

  public PushTimeComparator(PushSystemActivity activity) {
  }

  @Override
  public final int compare(Object first, Object second) {
    PushItem firstItem = (PushItem)first;
    PushItem secondItem = (PushItem)second;
    // Comparing instead of subtracting keeps long timestamps from overflowing an int result.
    if (firstItem.data.timestamp < secondItem.data.timestamp) {
      return -1;
    }
    if (firstItem.data.timestamp == secondItem.data.timestamp) {
      return 0;
    }
    return 1;
  }
}
