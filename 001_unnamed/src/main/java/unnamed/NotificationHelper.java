/*
 * Lazily created singleton over the application context. It plays the notification sound, posts
 * system notifications whose tap broadcasts back into this app, and keeps small records in the
 * private "notifiInfo" preferences. Records are JSON stored under the notification id as the key,
 * with a counter under "number_" plus the id. Key "3" holds a JSON list of UserInfo that addUser,
 * getUsers, getLoggedType and clearRecords all read. saveRecord and addUser increment the counter;
 * clearRecords rewrites the record and overwrites the counter with a string.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class NotificationHelper {
    /**
     * 用于存储的键
     */
    private String prefName = "notifiInfo";

    /**
     * 提示音
     */
    private MediaPlayer player = null;
    public NotificationManager notificationManager;
    private static NotificationHelper instance;
    private Context context;
    private Notification notification;
    public SharedPreferences preferences;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }

        return instance;
    }

    /**
     * Uses the application instance as context, so the singleton does not hold on to any Activity.
     */
    private NotificationHelper() {
        // 获取系统NotificationManager
        this.context = KtvApplication.getInstance();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    /**
     * 播放通知声音
     */
    public final void playNotificationSound() {
        // 若开启消息提示音开关
        if (PreferencesCache.getInstance().isVoiceNotifyEnabled()) {
            // 如果通知正在播放销毁
            if (player != null) {
                // The previous player is stopped and released before a new one is created, so
                // sounds do not stack and the native player is freed.
                player.stop();
                player.release();
                player = null;
            }

            // 播放提示音
            player = MediaPlayer.create(KtvApplication.getInstance(), R.raw.notifi_voice);
            // The completion listener releases the finished player but clears the field only if it
            // is still the current one. A newer sound started in the meantime is therefore not
            // dropped.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    if (player == mp) {
                        player = null;
                    }
                }
            });
            player.start();
        }
    }

    /**
     * 显示通知
     */
    @SuppressWarnings("deprecation")
    public final void showNotification(final int notificationId, final String title, final String content, final Object parameters) {
        // For id 1, parameters must be a ChattingData. Type 2 plays no sound and returns early
        // when canNotify is false. Every other case plays the sound, which is still gated by the
        // voice switch, before the notification switch is checked.
        if (notificationId == 1) {
            final ChattingData chattingData = (ChattingData) parameters;
            if (chattingData.type == 2) {
                // 不允许通知时直接返回
                if (!chattingData.canNotify) {
                    return;
                }
            } else {
                // 播放提示音
                playNotificationSound();
            }
        } else {
            // 播放提示音
            playNotificationSound();
        }

        // 判断是否需要通知
        PreferencesCache pCache = PreferencesCache.getInstance();
        boolean canShowNotification = pCache.isSwitchNotifyEnabled();
        if (canShowNotification) {
            final Intent appNotification = new Intent("com.torbevo.kalaok.receiver.AppNotification");
            // Limiting the broadcast to this package means only this app's receiver gets the tap.
            appNotification.setPackage(context.getPackageName());

            // 设置通知参数
            final Bundle bundle = new Bundle();
            bundle.putInt("notifiId", notificationId);
            bundle.putString("data", JSON.toJSONString(parameters));
            // The notification id is also the PendingIntent request code below. With
            // FLAG_UPDATE_CURRENT, each id keeps one pending intent whose extras are replaced by
            // the latest call.
            appNotification.putExtras(bundle);

            // 定义后台PendingIntent
            PendingIntent pending = PendingIntent.getBroadcast(context, notificationId, appNotification, PendingIntent.FLAG_UPDATE_CURRENT);

            // 构造通知
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.notifi_icon);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(content);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            notificationBuilder.setContentIntent(pending);
            // Notifying with the same id replaces the previous notification of that id instead of
            // adding another.
            this.notification = notificationBuilder.build();

            // 进行通知
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * 保存通知记录，存入其通知类型对应的键
     */
    public final void saveRecord(final int notificationId, final Object parameters) {
        // Replaces the record under the id key and then increments its counter. If serialisation
        // throws, the exception is printed and the counter is not incremented.
        try {
            // 将通知消息保存
            this.preferences.edit().putString(notificationId + "", JSON.toJSONString(parameters)).commit();
            // 计数
            incrementCount(notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加用户记录，已存在时返回false
     */
    public final boolean addUser(final UserInfo addUserBean) {
        // Duplicates are found by comparing uid with ==. A new user is appended at the end and the
        // counter for id 3 is incremented. For example, [A, B] plus C becomes [A, B, C], and a
        // later clearRecords(3) brings it back to [A, B].
        String key = "3";
        String savedContent = preferences.getString(key, null);

        List<UserInfo> users = null;
        if (KtvHelper.hasLength(savedContent)) {
            users = JSON.parseArray(savedContent, UserInfo.class);
        } else {
            users = new ArrayList<UserInfo>();
        }

        // 判断是否已经在记录中存在
        boolean have = false;
        for (final UserInfo bean : users) {
            if (bean.uid == addUserBean.uid) {
                have = true;
                break;
            }
        }

        // 不存在添加到列表
        if (!have) {
            users.add(addUserBean);

            try {
                // 将通知消息保存
                this.preferences.edit().putString(key, JSON.toJSONString(users)).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 计数
            incrementCount(3);
            return true;
        }

        return false;
    }

    /**
     * 获取用户记录
     */
    public final List<UserInfo> getUsers() {
        // Returns a new mutable list, which is empty when nothing is stored. Parse errors are not
        // caught here.
        String savedContent = preferences.getString("3", null);
        List<UserInfo> addUser = null;

        if (KtvHelper.hasLength(savedContent)) {
            addUser = JSON.parseArray(savedContent, UserInfo.class);
        } else {
            addUser = new ArrayList<UserInfo>();
        }

        return addUser;
    }

    /**
     * 获取保存的通知信息
     *
     * @param notificationId 通知类型
     * @param clazz          期望返回类型
     */
    public final <T> T getRecord(final int notificationId, final Class<T> clazz) {
        // Gives null when nothing is stored or when parsing fails; the parse exception is
        // swallowed.
        T parsedRecord = null;
        try {
            String savedContent = this.preferences.getString(notificationId + "", null);
            if (KtvHelper.hasLength(savedContent)) {
                parsedRecord = JSON.parseObject(savedContent, clazz);
            }
        } catch (Exception e) {

        }

        return parsedRecord;
    }

    /**
     * 计数递增
     */
    private void incrementCount(final int notificationId) {
        // 获取计数
        int count = getCount(notificationId);
        count++;

        // 保存计数
        preferences.edit().putInt("number_" + notificationId, count).commit();
    }

    /**
     * 获取通知数量
     */
    public final int getCount(final int notificationId) {
        // After clearRecords, the counter key holds a string. getInt then throws
        // ClassCastException, which is caught, so the count reads 0, and the next increment stores
        // 1 as an int again.
        int count = 0;

        try {
            count = this.preferences.getInt("number_" + notificationId, 0);
        } catch (Exception e) {
            // 获取计数错误
        }

        return count;
    }

    /**
     * 获取上次登录类型，没有记录时为-1
     */
    public final int getLoggedType() {
        // Checks keys in the order 1, then 2, then 3. Type 3 needs a list that parses to at least
        // one user, so the "[]" left after the last user is removed gives -1.
        int userType = -1;

        String phoneNum = preferences.getString("1", null);
        if (KtvHelper.hasLength(phoneNum)) {
            userType = 1;
        } else {
            String qqNumber = preferences.getString("2", null);
            if (KtvHelper.hasLength(qqNumber)) {
                userType = 2;
            } else {
                // 用户列表非空时类型为3
                String histroyUsers = preferences.getString("3", null);
                if (KtvHelper.hasLength(histroyUsers)) {
                    List<UserInfo> infos = null;
                    try {
                        infos = JSON.parseArray(histroyUsers, UserInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (infos != null && infos.size() > 0) {
                        userType = 3;
                    }
                }
            }
        }

        return userType;
    }

    /**
     * 清除通知记录
     */
    public final void clearRecords(final int notificationId) {
        // For id 3, only the last user is removed and the shortened list is written back; other
        // ids are overwritten with an empty string. The counter is then set to an empty string,
        // which getCount reads as 0.
        if (3 == notificationId) {
            // 获取用户列表
            List<UserInfo> historyUser = getUsers();

            if (historyUser != null && historyUser.size() > 0) {
                // 移除列表最后一位
                historyUser.remove(historyUser.size() - 1);
            }

            // 将去除一位的列表重新放入
            preferences.edit().putString(notificationId + "", JSON.toJSONString(historyUser)).commit();
        } else {
            preferences.edit().putString(notificationId + "", "").commit();
        }

        // 置空通知计数
        preferences.edit().putString("number_" + notificationId, "").commit();
    }
}
