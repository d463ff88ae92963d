/*
 * Starts or refreshes the shared AppComponent for a user id, first deriving an offline start time
 * from stored system messages. That time is the last nonzero timestamp found by scanning backwards
 * through the page numbered by the page count; it is 0 if there is none. If a different uid was
 * set, the component is stopped before the new uid and time are written. It is started only when
 * it is not already running. The callback and listener are refreshed on every call.
 */
package unnamed;

import com.iflytek.chat.entitys.NewUnreadSystemInfo;
import com.torbevo.kalaok.service.AppService;

import java.util.List;

public final class AppServiceStartTask implements ExecutorTaskCallback<Void> {
    private AppService service;
    private String uid;

    public AppServiceStartTask(AppService service, String pUID) {
        this.service = service;
        this.uid = pUID;
    }

    @Override
    public final void execute() {
        new StringBuilder("AppService_服务启动中...uid=").append(uid);

        final AppComponent manager = AppComponent.getInstance();
        //取得should fetch的开始时间
        long offlineStartTime = 0;

        int count = PrivateChatDatabase.getInstance().getSystemMsgPageCount();
        if (count > 0) {
            List<NewUnreadSystemInfo> sysMsgList = PrivateChatDatabase.getInstance().getSystemMsgPage(count);
            if (sysMsgList != null && sysMsgList.size() != 0) {
                // Scans from the end of the page: timestamps [5, 9, 0] give 9, and a page of all
                // zeros leaves 0.
                for (int i = sysMsgList.size() - 1; i >= 0; i--) {
                    offlineStartTime = sysMsgList.get(i).timestamp;
                    if (offlineStartTime != 0) {
                        break;
                    }
                }
            }
        }

        final String userId = uid;
        // uid变化时先停止
        if (manager.uid != null && !manager.uid.equals(userId)) {
            // Stopping before overwriting uid ends the old user's session, so it does not continue
            // under the new id.
            manager.stop();
        }
        manager.offlineStartTime = offlineStartTime;
        manager.uid = userId;
        if (!manager.running) {
            manager.start();
        }

        // 更新callback和listener
        manager.callback = AppService.getCallback(service);
        manager.listener = AppService.getListener(service);
    }
}
