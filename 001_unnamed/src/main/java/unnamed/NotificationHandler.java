package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.kfriend.KfriendActivity;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.utils.SDCardManager;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.activitys.NewKFriendMsgActivity;
import com.iflytek.xmmusic.activitys.PushSystemActivity;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.receiver.AppBaseReceiver;

/**
 * Puts an unread-message banner at the bottom of the activity's title bar and routes notification
 * taps from the launching intent. It also owns three receivers that must be registered and
 * unregistered together.
 */
public final class NotificationHandler
{
   private BroadcastReceiver chatReceiver;

   private AbsTitleActivity activity;

   private SDCardManager sdCardManager;

   private AppBaseReceiver appReceiver;

   UnreadMsgBanner banner;

   /**
    * The order matters: the banner is inflated and attached before handleIntent runs, because
    * handleIntent may call banner.showForType.
    */
   public NotificationHandler(final AbsTitleActivity activity)
   {
      this.chatReceiver = new ChatMsgReceiver(this);

      this.activity = activity;
      sdCardManager = new SDCardManager();
      appReceiver = new AppBaseReceiver();

      DateUtils.init((Context) activity);

      RelativeLayout titleBarContainer = this.activity.titleBarContainer;
      banner = new UnreadMsgBanner(this.activity, R.layout.notify_bar);
      // The banner spans the full width and is 50dp tall, converted to pixels for the current
      // screen density.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            DensityUtils
                  .dpToPx(KtvApplication.getInstance(), 50.0F));
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      titleBarContainer.addView(banner.inflate(activity.getLayoutInflater()), params);

      handleIntent(activity.getIntent());
   }

   /**
    * Call this once per unregisterReceivers call. Unregistering a receiver that was never
    * registered throws IllegalArgumentException.
    */
   public final void registerReceivers()
   {
      IntentFilter sdCardFilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
      sdCardFilter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
      sdCardFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
      sdCardFilter.addAction("android.intent.action.MEDIA_REMOVED");
      sdCardFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
      sdCardFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
      // Media broadcasts carry a file: data URI. Without this scheme, the filter would match none
      // of them.
      sdCardFilter.addDataScheme("file");
      activity.registerReceiver(sdCardManager, sdCardFilter);

      IntentFilter netFilter = new IntentFilter();
      netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      activity.registerReceiver(appReceiver, netFilter);

      IntentFilter filter = new IntentFilter();
      filter.addAction("com.torbevo.kalaok.service.updata_chat_msg");
      filter.addAction("com.iflytek.reset");
      filter.addAction("com.torbevo.kalaok.tools.AutomaticLocation.locationChange");
      activity.registerReceiver(chatReceiver, filter);
   }

   public final void unregisterReceivers()
   {
      activity.unregisterReceiver(appReceiver);
      activity.unregisterReceiver(sdCardManager);
      activity.unregisterReceiver(chatReceiver);
   }

   /**
    * Does nothing unless the user is logged in. With no extras, it only shows the next pending
    * banner. Otherwise it opens the screen for the tapped notification, clears that id's records,
    * and then shows whatever type is still pending. data must not be null.
    */
   public void handleIntent(Intent data)
   {
      if (FaceUtils.isLoggedIn())
      {
         Bundle extras = data.getExtras();
         NotificationHelper noteHelper = NotificationHelper.getInstance();
         if (extras != null)
         {
            // A missing "notifiId" reads as 0, which matches none of the routes below.
            int notifiId = extras.getInt("notifiId");
            if (noteHelper.getLoggedType() != -1)
            {
               // With no recorded messages for this id, there is nothing to open, so only the
               // banner is refreshed.
               if (noteHelper.getCount(notifiId) == 0)
               {
                  int loggedType = noteHelper.getLoggedType();
                  if (loggedType != -1)
                     banner.showForType(loggedType);
               }
               else
               {
                  // 界面跳转
                  Intent intent;
                  final String dataString = extras.getString("data");
                  if (notifiId == 1)
                  {
                     ChattingData chattingData = JSON.parseObject(dataString, ChattingData.class);
                     // More than one message opens the new-friend list instead of a single chat.
                     if (noteHelper.getCount(notifiId) > 1)
                     {
                        if (FaceUtils.checkLoginOrRedirect(activity))
                        {
                           // 进入“新的K友”页面
                           intent = new Intent(activity, NewKFriendMsgActivity.class);
                           activity.startActivity(intent);
                        }
                     }
                     else
                     {
                        // 进入聊天页面
                        ChatActivity.openChat(activity, chattingData);
                     }
                  }
                  else if (notifiId == 2)
                  { // 推送消息
                     PushSystemActivity.launch(activity);
                  }
                  else if (notifiId == 3)
                  {
                     // Failures here are printed and swallowed, so the records for id 3 are still
                     // cleared below.
                     try
                     {
                        UserInfo userInfo = JSON.parseObject(dataString, UserInfo.class);
                        // More than one message opens the friend list for the current user.
                        // Exactly one opens that sender's page.
                        if (noteHelper.getCount(notifiId) > 1)
                        {
                           if (FaceUtils.checkLoginOrRedirect(activity))
                           {
                              // 进入K友列表
                              KfriendActivity.start(activity, UserSession.currentUser.uid, "TO");
                           }
                        }
                        else
                        {
                           // 进入对方个人主页
                           TaUserCenterActivity.start(activity, userInfo.uid);
                        }
                     }
                     catch (Exception e)
                     {
                        e.printStackTrace();
                     }
                  }
                  // 清除点击后的通知
                  noteHelper.clearRecords(notifiId);
                  // A type of -1 means nothing else is pending, and the banner is left as it is.
                  int loggedType = noteHelper.getLoggedType();
                  if (loggedType != -1)
                     banner.showForType(loggedType);
               }
            }
         }
         else
         {
            showNextNotification();
         }
      }
   }

   /**
    * Shows the banner for the next pending type. A type of -1 leaves it untouched.
    */
   public void showNextNotification()
   {
      int loggedType = NotificationHelper.getInstance().getLoggedType();
      if (loggedType != -1)
         banner.showForType(loggedType);
   }
}
