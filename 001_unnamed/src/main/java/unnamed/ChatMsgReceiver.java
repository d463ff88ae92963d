package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.xm.UnReadMsgNotify;

/**
 * Reacts to chat-update broadcasts by changing the host's banner. host.banner is read on every
 * broadcast, so the host must be fully constructed first.
 */
final class ChatMsgReceiver extends BroadcastReceiver
{
   private NotificationHandler host;

   ChatMsgReceiver(NotificationHandler notificationHandler)
   {
      this.host = notificationHandler;
   }

   @Override
   public final void onReceive(Context context, Intent intent)
   {
      final String action = intent.getAction();
      if ("com.torbevo.kalaok.service.updata_chat_msg".equals(action))
      {
         // A missing "notifiId" is treated as 1.
         final int notifiId = intent.getIntExtra("notifiId",
               1);
         final boolean isClear = intent.getBooleanExtra(
               "isClear", false);
         UnreadMsgBanner banner = host.banner;
         // For id 1, a clear also posts UnReadMsgNotify. If the visible banner is tagged with this
         // id, it is closed through its close-button path. If it shows another id, only the
         // records for this id are dropped. A hidden or untagged banner is left alone.
         if (isClear)
         {
            if (notifiId == 1)
            {
               KtvApplication.getInstance().eventBus.post(new UnReadMsgNotify());
            }
            if (banner.container.getVisibility() == View.VISIBLE)
            {
               Object tag = banner.container.getTag();
               if (tag != null)
               {
                  // The tag must be an Integer, or this cast throws.
                  if (notifiId == (Integer) tag)
                  {
                     banner.onClick(banner.closeButton);
                  }
                  else
                  {
                     NotificationHelper.getInstance().clearRecords(
                           notifiId);
                  }
               }
            }
         }
         else
         {
            // The type is cleared before it is shown, so the banner is redrawn for this id.
            banner.clearType(notifiId);
            banner.showForType(notifiId);
         }
      }
      else if ("com.iflytek.reset".equals(action))
      {

      }
   }
}
