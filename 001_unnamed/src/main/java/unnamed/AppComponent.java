package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.im.msg.CmdEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.ChatReponse;
import com.torbevo.kalaok.entitys.ChatSendMsgData;
import com.torbevo.kalaok.entitys.EncryptMsg;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.utils.Const;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

/**
 * The signed-in user's connection to the IM service (Const.imHost:imPort) and the bus its
 * messages go out on.
 * <p>
 * The connection carries one JSON object per line, each with a "msgType": the client signs in
 * with {"msgType":"login","uid","utoken","offlineStartTime"} and is answered
 * {"msgType":"login","code"} (100 = signed in); chat envelopes travel both ways as
 * {"msgType":"chat","data":ChatSendMsgData}; the server also sends {"msgType":"push","data":
 * EncryptMsg} and {"msgType":"cmd","data":CmdEntity}. Chat envelopes are posted on eventBus and
 * handed to callback, pushes to listener, commands to the CmdHandlerRegistry chain on the main
 * thread.
 * A lost connection is retried every few seconds while running and the network is up.
 */
public final class AppComponent {

    private static final int RETRY_DELAY = 5000;
    private static final int CONNECT_TIMEOUT = 10000;

    private static AppComponent instance;

    public final EventBus eventBus = new EventBus();

    /** Uid the connection signs in with. */
    public String uid;
    /** Offline messages newer than this time are asked for at sign-in. */
    public long offlineStartTime;
    /** True between start() and stop(). */
    public boolean running;
    /** Receives every incoming chat envelope. */
    public ServiceCallback callback;
    /** Receives every incoming push. */
    public ServiceListener listener;
    /** Hears connection state changes. */
    public ChatListener stateListener;
    /** The user the connection was started for. */
    public UserInfo userInfo;
    /** The peer of the open one-to-one chat, if any. */
    public Object cachedPeer;
    /** When set, polling waits before its first round. */
    public boolean delayEnabled;
    /** Group infos loaded so far, by group id. */
    public final Map<String, MsgListGroupInfo> groupInfoCache = new ConcurrentHashMap<String, MsgListGroupInfo>();

    private final Object lock = new Object();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean networkAvailable = true;
    private Socket socket;
    private Writer writer;
    private Thread connectionThread;

    private AppComponent() {
    }

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }

    /**
     * Starts the connection thread for uid; does nothing while already running.
     */
    public void start() {
        synchronized (lock) {
            if (running || KtvHelper.isEmptyString(uid)) {
                return;
            }
            running = true;
            userInfo = UserSession.currentUser;
            connectionThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runConnection();
                }
            }, "im-connection");
            connectionThread.start();
        }
    }

    /**
     * Ends the connection; start() opens it again.
     */
    public void stop() {
        synchronized (lock) {
            running = false;
            closeSocket();
            lock.notifyAll();
        }
    }

    /**
     * Drops the current connection so that a new one is made at once.
     */
    public void reconnect() {
        synchronized (lock) {
            networkAvailable = true;
            closeSocket();
            lock.notifyAll();
        }
    }

    public void setConnected(boolean connected) {
        setNetworkAvailable(connected);
    }

    /**
     * Without a network the connection is closed and no attempt is made until it comes back.
     */
    public void setNetworkAvailable(boolean available) {
        synchronized (lock) {
            networkAvailable = available;
            if (!available) {
                closeSocket();
            }
            lock.notifyAll();
        }
    }

    /**
     * The service is going away: the connection ends and the handlers are dropped.
     */
    public void release() {
        stop();
        callback = null;
        listener = null;
        stateListener = null;
    }

    /**
     * The user signed out: the connection ends and the user's state is forgotten.
     */
    public void clearUser() {
        stop();
        uid = null;
        userInfo = null;
        cachedPeer = null;
        offlineStartTime = 0;
    }

    /**
     * Forced sign-out: as clearUser, and cached group infos are dropped too.
     */
    public void reset() {
        clearUser();
        groupInfoCache.clear();
    }

    /**
     * Sends one chat envelope. Code 100 when it went out, 103 with a message when there is no
     * connection or writing failed.
     */
    public ChatReponse sendChatMessage(ChatSendMsgData data) {
        ChatReponse response = new ChatReponse();
        JSONObject packet = new JSONObject();
        packet.put("msgType", "chat");
        packet.put("data", data);
        if (write(packet)) {
            response.code = 100;
        } else {
            response.code = 103;
            response.message = "消息发送失败，请检查网络";
        }
        return response;
    }

    public void loadGroupInfo(String groupId) {
        loadGroupInfo(groupId, null);
    }

    /**
     * Asks the server for the group's info; the answer is cached, saved, posted on eventBus and
     * then given to callback, if any.
     */
    public void loadGroupInfo(String groupId, HttpResultCallback callback) {
        SignedRequest request = new SignedRequest("getGroupInfo");
        request.putString("groupId", groupId);
        AppServerClient.send(request, new GroupInfoResult(groupId, callback));
    }

    /**
     * As loadGroupInfo, on the calling thread (which must not be the main thread).
     */
    public void load(String groupId, HttpResultCallback callback) {
        SignedRequest request = new SignedRequest("getGroupInfo");
        request.putString("groupId", groupId);
        BaseResultJson json = AppServerClient.sendSync(request);
        GroupInfoResult result = new GroupInfoResult(groupId, callback);
        if (json != null) {
            result.onResult(json, result.isSuccess(json), null);
        }
    }

    /**
     * Caches and publishes one group info answer.
     */
    private final class GroupInfoResult implements HttpResultCallback {
        private final String groupId;
        private final HttpResultCallback callback;

        GroupInfoResult(String groupId, HttpResultCallback callback) {
            this.groupId = groupId;
            this.callback = callback;
        }

        @Override
        public boolean isCancelled() {
            return callback != null && callback.isCancelled();
        }

        @Override
        public boolean isSuccess(BaseResultJson result) {
            return result != null && result.code == 100;
        }

        @Override
        public void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
            if (result != null && result.code == 100) {
                MsgListGroupInfo info = JSON.parseObject(result.body, MsgListGroupInfo.class);
                if (info != null) {
                    groupInfoCache.put(groupId, info);
                    KtvHelper.saveGroupInfo(info);
                    eventBus.post(info);
                }
            }
            if (callback != null) {
                callback.onResult(result, isSuccess, userData);
            }
        }
    }

    // ---- connection

    private void runConnection() {
        while (true) {
            synchronized (lock) {
                while (isCurrent() && !networkAvailable) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!isCurrent()) {
                    return;
                }
            }
            boolean signedOut = session();
            if (signedOut) {
                synchronized (lock) {
                    if (connectionThread == Thread.currentThread()) {
                        running = false;
                    }
                }
                return;
            }
            synchronized (lock) {
                if (!isCurrent()) {
                    return;
                }
                try {
                    lock.wait(RETRY_DELAY);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Callers hold lock. True while running and this thread is the current connection thread. */
    private boolean isCurrent() {
        return running && connectionThread == Thread.currentThread();
    }

    /**
     * One connection, from connect to close.
     *
     * @return true when the server refused the session (code 101), which ends the thread
     */
    private boolean session() {
        ChatListener state = stateListener;
        if (state != null) {
            state.onWaiting();
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(Const.imHost, Const.imPort), CONNECT_TIMEOUT);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            synchronized (lock) {
                if (!isCurrent()) {
                    s.close();
                    return false;
                }
                socket = s;
                writer = new OutputStreamWriter(s.getOutputStream(), "UTF-8");
            }
            JSONObject login = new JSONObject();
            login.put("msgType", "login");
            login.put("uid", uid);
            login.put("utoken", UserSession.currentUser.utoken);
            login.put("offlineStartTime", offlineStartTime);
            write(login);

            String line;
            while ((line = reader.readLine()) != null) {
                if (handlePacket(line)) {
                    return true;
                }
            }
        } catch (IOException e) {
            // connection lost or refused; retried by the caller
        } finally {
            synchronized (lock) {
                if (socket == s) {
                    closeSocket();
                }
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        setState(false, 0);
        return false;
    }

    /**
     * @return true when the packet refuses the session
     */
    private boolean handlePacket(String line) {
        JSONObject packet;
        try {
            packet = JSON.parseObject(line);
        } catch (Exception e) {
            // a line that is no JSON object is skipped
            return false;
        }
        if (packet == null) {
            return false;
        }
        String type = packet.getString("msgType");
        if ("login".equals(type)) {
            int code = packet.getIntValue("code");
            setState(code == 100, code);
            return code == 101;
        } else if ("chat".equals(type)) {
            ChatSendMsgData data = packet.getObject("data", ChatSendMsgData.class);
            if (data != null) {
                ServiceCallback cb = callback;
                if (cb != null) {
                    cb.handleChatMessage(data);
                }
                eventBus.post(data);
            }
        } else if ("push".equals(type)) {
            EncryptMsg msg = packet.getObject("data", EncryptMsg.class);
            ServiceListener l = listener;
            if (msg != null && l != null) {
                l.handlePushMessage(msg);
            }
        } else if ("cmd".equals(type)) {
            final CmdEntity cmd = packet.getObject("data", CmdEntity.class);
            if (cmd != null && cmd.getType() != null) {
                // handlers show toasts, so they run on the main thread
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CmdHandlerRegistry.getInstance().noopHandler.dispatch(cmd, eventBus);
                    }
                });
            }
        }
        return false;
    }

    private void setState(boolean isConnected, int code) {
        ChatListener state = stateListener;
        if (state != null) {
            state.onStateChanged(isConnected, code);
        }
    }

    private boolean write(JSONObject packet) {
        synchronized (lock) {
            if (writer == null) {
                return false;
            }
            try {
                writer.write(packet.toJSONString());
                writer.write('\n');
                writer.flush();
                return true;
            } catch (IOException e) {
                closeSocket();
                return false;
            }
        }
    }

    /** Callers hold lock. */
    private void closeSocket() {
        writer = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
