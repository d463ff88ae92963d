package unnamed;

import com.iflytek.xmmusic.activitys.PushSystemActivity;

import java.util.Comparator;

public final class PushTimeComparator implements Comparator {

  public PushTimeComparator(PushSystemActivity activity) {
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    PushItem pr = (PushItem)obj;
    PushItem pr2 = (PushItem)obj2;
    if (pr.data.timestamp < pr2.data.timestamp) {
      return -1;
    }
    if (pr.data.timestamp == pr2.data.timestamp) {
      return 0;
    }
    return 1;
  }
}
