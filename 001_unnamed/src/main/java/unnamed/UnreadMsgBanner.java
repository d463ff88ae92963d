package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;
import com.iflytek.xmmusic.activitys.PushSystemActivity;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.List;

/**
 * Bar at the foot of a title screen for unread notices: 1 chat messages, 2 pushes, 3 new K
 * friends. The shown type is the container's tag. A tap opens the notice's screen; the close
 * button drops the notice. Either way the next pending type is shown.
 */
final class UnreadMsgBanner implements View.OnClickListener {
   View container;
   View closeButton;

   private AbsTitleActivity activity;
   private int layoutId;
   private TextView textView;

   UnreadMsgBanner(AbsTitleActivity activity, int layoutId) {
      this.activity = activity;
      this.layoutId = layoutId;
   }

   /**
    * Builds the bar, hidden until a type is shown.
    */
   final View inflate(LayoutInflater inflater) {
      container = inflater.inflate(layoutId, null);
      textView = (TextView) container.findViewById(R.id.notification_text);
      closeButton = container.findViewById(R.id.notify_close);
      container.setOnClickListener(this);
      closeButton.setOnClickListener(this);
      container.setVisibility(View.GONE);
      return container;
   }

   /**
    * Shows the bar for the type, with the number of notices it holds. A type with no notices
    * hides it.
    */
   final void showForType(int type) {
      int count = NotificationHelper.getInstance().getCount(type);
      if (count <= 0) {
         clearType(type);
         return;
      }
      String text;
      if (type == 1) {
         text = "你有" + count + "条新消息";
      } else if (type == 2) {
         text = "你有" + count + "条系统消息";
      } else {
         text = "你有" + count + "个新K友";
      }
      textView.setText(text);
      container.setTag(type);
      container.setVisibility(View.VISIBLE);
   }

   /**
    * Hides the bar when it shows this type.
    */
   final void clearType(int type) {
      Object tag = container.getTag();
      if (tag != null && (Integer) tag == type) {
         container.setTag(null);
         container.setVisibility(View.GONE);
      }
   }

   @Override
   public final void onClick(View v) {
      Object tag = container.getTag();
      if (tag == null) {
         container.setVisibility(View.GONE);
         return;
      }
      int type = (Integer) tag;
      NotificationHelper helper = NotificationHelper.getInstance();
      if (v == container) {
         openNotice(helper, type);
      }
      helper.clearRecords(type);
      clearType(type);
      int next = helper.getLoggedType();
      if (next != -1) {
         showForType(next);
      }
   }

   private void openNotice(NotificationHelper helper, int type) {
      int count = helper.getCount(type);
      if (type == 1) {
         if (count > 1) {
            activity.startActivity(new Intent(activity, NewKFriendMsgActivity.class));
         } else {
            ChattingData chattingData = helper.getRecord(1, ChattingData.class);
            if (chattingData != null) {
               ChatActivity.openChat(activity, chattingData);
            }
         }
      } else if (type == 2) {
         PushSystemActivity.launch(activity);
      } else if (type == 3) {
         List<UserInfo> users = helper.getUsers();
         if (count > 1 || users == null || users.isEmpty()) {
            KfriendActivity.start(activity, UserSession.currentUser.uid, "TO");
         } else {
            TaUserCenterActivity.start(activity, users.get(users.size() - 1).uid);
         }
      }
   }
}
