/*
 * Broadcast receiver for intents with the pushMessageAction action that carry a serializable
 * PushSystemData under the key data. It adds each such message to the activity's message list and
 * moves the list to its end.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.xmmusic.activitys.PushSystemActivity;
import com.torbevo.kalaok.entitys.PushSystemData;

public final class PushMessageReceiver extends BroadcastReceiver {
  private PushSystemActivity activity;

  public PushMessageReceiver(PushSystemActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    if (action.equals("com.torbevo.kalaok.receiver.pushMessageAction")) {
      Bundle extras = intent.getExtras();
      // Intents without extras change nothing.
      if (extras != null) {
        PushSystemData data = (PushSystemData)extras.getSerializable("data");
        PushItem pr = new PushItem(activity.context);
        pr.data = data;
        PushSystemActivity.getMessages(activity).add(pr);
        PushSystemActivity.getAdapter(activity).notifyDataSetChanged();
        // Selecting at the list size moves the view to the end of the list, where the new message
        // was added.
        PushSystemActivity.getListView(activity).setSelection(PushSystemActivity.getMessages(activity).size());
      }
    }
  }
}
