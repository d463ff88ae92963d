/*
 * Loads system notices for the push screen in two steps. doInBackground reads the stored notices
 * from PrivateChatDatabase and, when the push switch is on, asks the server for newer ones. Each
 * new notify-type notice is saved and added to the activity's sorted list as a PushItem, followed
 * by a PushItem for each stored notify-type notice. onResult then runs on the main thread: it
 * copies that list into the displayed list, dismisses the progress dialog, scrolls to the end,
 * updates the hint view and refreshes the adapter.
 */
package unnamed;

import com.iflytek.chat.entitys.NewUnreadSystemInfo;
import com.iflytek.xmmusic.activitys.PushSystemActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.PushSystemData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class PushSystemLoader implements BackgroundTask {
  private PushSystemActivity activity;
  /**
   * Not thread-safe; this instance is used only inside doInBackground.
   */
  private SimpleDateFormat dateFormat = null;

  public PushSystemLoader(PushSystemActivity activity2) {
    activity = activity2;
    // Hours and minutes are not zero-padded in this pattern, so 09:05:07 prints as 9:5:07.
    dateFormat = new SimpleDateFormat("yyyy-MM-dd H:m:ss");
  }

  @Override
  public final Object doInBackground() {
    PushItem pr;
    List<NewUnreadSystemInfo> unreadSysMsgs = PrivateChatDatabase.getInstance().getAllSystemMsgs();
    // push_swich defaults to true, so the server is queried unless the switch was turned off.
    boolean pushSwich = activity.context.getSharedPreferences("user_table", 0).getBoolean("push_swich", true);
    if (pushSwich) {
      SignedRequest qb = new SignedRequest("unreadSystemMessageList");
      // With no stored notices, the request asks for notices from timestamp 0.
      if (unreadSysMsgs == null || unreadSysMsgs.size() == 0) {
        qb.putInt("lastTimestamp", 0);
      } else {
        // newest non-zero timestamp among the stored messages
        int i = unreadSysMsgs.size() - 1;
        // Example: stored timestamps [100, 250, 0] are scanned from the end; the 0 is skipped and
        // 250 is sent. If every timestamp is 0, j stays 0.
        long j = 0;
        while (true) {
          if (i >= 0) {
            j = unreadSysMsgs.get(i).timestamp;
            if (j != 0) {
              break;
            }
            i--;
          } else {
            break;
          }
        }
        qb.putLong("lastTimestamp", j);
      }
      BaseResultJson brr = AppServerClient.send(qb);
      // A null reply skips the network step; stored notices are still listed below.
      if (brr != null) {
        List<NewUnreadSystemInfo> result = brr.getListBody(NewUnreadSystemInfo.class);
        if (!(result == null || result.size() == 0)) {
          int size = result.size();
          PrivateChatDatabase ctd = PrivateChatDatabase.getInstance();
          int index = 0;
          while (true) {
            if (index >= size) {
              break;
            }
            NewUnreadSystemInfo sysInfo = result.get(index);
            if ("notify".equals(sysInfo.type)) {
              // Notices already in the database are not saved or listed here; they come from the
              // stored list below.
              if (!ctd.hasSystemMsg(sysInfo.msgid)) {
                ctd.saveSystemMsg(sysInfo.msgid, sysInfo);
                pr = new PushItem(activity.context);
                PushSystemData psd = new PushSystemData();
                psd.message = sysInfo.content;
                psd.time = this.dateFormat.format(new Date(sysInfo.timestamp));
                psd.timestamp = sysInfo.timestamp;
                pr.data = psd;
                PushSystemActivity.getSortedMessages(activity).add( pr);
              }
            }
            index++;
          }
        }
      }
    }
    if (unreadSysMsgs != null) {
      for (NewUnreadSystemInfo sysInfo : unreadSysMsgs) {
        if ("notify".equals(sysInfo.type)) {
          pr = new PushItem(activity.context);
          PushSystemData psd = new PushSystemData();
          psd.message = sysInfo.content;
          // The shown time falls back from timestamp to time to the current clock and uses the
          // first of these that is non-zero.
          if (sysInfo.timestamp == 0) {
            if (sysInfo.time != 0) {
              psd.time = this.dateFormat.format( new Date(sysInfo.time));
              psd.timestamp = sysInfo.time;
            } else {
              psd.timestamp = System.currentTimeMillis();
              psd.time = this.dateFormat.format(new Date());
            }
          } else {
            // DateFormat.format(Object) accepts the long timestamp as a Number of milliseconds.
            psd.time = this.dateFormat.format( sysInfo.timestamp);
            psd.timestamp = sysInfo.timestamp;
          }
          pr.data = psd;
          PushSystemActivity.getSortedMessages(activity).add( pr);
        }
      }
    }
    // onResult does not read this return value.
    return false;
  }

  @Override
  public final void onResult(Object retval) {
    // The list the adapter shows changes here, on the main thread, right before it is told.
    if (PushSystemActivity.getSortedMessages(activity).size() != 0) {
      // Items are appended after whatever the displayed list already holds.
      PushSystemActivity.getMessages(activity).addAll( PushSystemActivity.getSortedMessages(activity));
    }
    PushSystemActivity.getProgressDialog(activity).dismiss();
    PushSystemActivity.getListView(activity).setSelection(PushSystemActivity.getMessages(activity).size());
    PushSystemActivity.getHintView(activity).update(PushSystemActivity.class, 1, 0, -1,  PushSystemActivity.getMessages(activity).size());
    PushSystemActivity.getAdapter(activity).notifyDataSetChanged();
  }
}
