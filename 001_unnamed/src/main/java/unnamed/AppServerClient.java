package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.base.parser.net.RequestCacheUtils;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.FaceDetailInfo;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.utils.Const;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Client of the app server. Every call posts one signed SignedRequest to Const.requestUrl and
 * reads the reply as a BaseResultJson.
 * <p>
 * The blocking calls (send(request), sendSync, request(request), execute and the named service
 * calls) must run off the UI thread. A failed exchange gives an empty result with code 0, never
 * null.
 * <p>
 * The asynchronous calls run the exchange on a worker thread, where the callback's isSuccess is
 * also asked; onResult then runs on the UI thread with that answer and the caller's userData. A
 * callback that reports isCancelled before either step gets nothing more.
 */
public final class AppServerClient {
    private static final int TIMEOUT = 15000;

    private static final ExecutorService executor = Executors.newFixedThreadPool(4);

    private static Handler handler;

    private AppServerClient() {
    }

    // ---------------------------------------------------------------- blocking calls

    public static BaseResultJson sendSync(SignedRequest request) {
        String body = post(request);
        BaseResultJson result = parse(body);
        return result != null ? result : failure();
    }

    public static BaseResultJson send(SignedRequest request) {
        return sendSync(request);
    }

    public static BaseResultJson request(SignedRequest request) {
        return sendSync(request);
    }

    public static BaseResultJson execute(SignedRequest request) {
        return sendSync(request);
    }

    // ---------------------------------------------------------------- asynchronous calls

    public static void sendAsync(SignedRequest request, HttpResultCallback callback) {
        dispatch(request, RequestCacheUtils.RequestType.NORMAL, null, callback);
    }

    public static void send(SignedRequest request, HttpResultCallback callback) {
        dispatch(request, RequestCacheUtils.RequestType.NORMAL, null, callback);
    }

    public static void sendRequest(SignedRequest request, HttpResultCallback callback) {
        dispatch(request, RequestCacheUtils.RequestType.NORMAL, null, callback);
    }

    public static void post(SignedRequest request, HttpResultCallback callback) {
        dispatch(request, RequestCacheUtils.RequestType.NORMAL, null, callback);
    }

    public static void send(SignedRequest request, Object userData, HttpResultCallback callback) {
        dispatch(request, RequestCacheUtils.RequestType.NORMAL, userData, callback);
    }

    public static void request(SignedRequest request, Object userData, HttpResultCallback callback) {
        dispatch(request, RequestCacheUtils.RequestType.NORMAL, userData, callback);
    }

    /**
     * Like send(request, userData, callback), with the reply cached by type: NORMAL never caches,
     * CACHE_W always asks the server and stores a good reply, CACHE_RW_SHORT and CACHE_RW_LONG
     * answer from a stored reply younger than 5 minutes or one day, and INFINITE from any stored
     * reply; without one they ask the server and store the reply.
     */
    public static void send(SignedRequest request, RequestCacheUtils.RequestType type,
            Object userData, HttpResultCallback callback) {
        dispatch(request, type, userData, callback);
    }

    public static void requestWithCache(SignedRequest request, RequestCacheUtils.RequestType type,
            Object userData, HttpResultCallback callback) {
        dispatch(request, type, userData, callback);
    }

    // ---------------------------------------------------------------- service calls (blocking)

    /**
     * True when the server deleted the photo.
     */
    public static boolean deletePhoto(String pid) {
        SignedRequest request = new SignedRequest("deletePhoto");
        request.putString("pid", pid);
        return sendSync(request).code == 100;
    }

    /**
     * The user's profile seen from the given position, or null when it could not be loaded.
     */
    public static UserInfo fetchUserInfo(int uid, double longitude, double latitude) {
        SignedRequest request = new SignedRequest("userDetail");
        request.putInt("uid", uid);
        request.putDouble("longitude", longitude);
        request.putDouble("latitude", latitude);
        BaseResultJson result = sendSync(request);
        if (result.code != 100 || result.body == null) {
            return null;
        }
        return JSON.parseObject(result.body, UserInfo.class);
    }

    public static UserInfo requestUserInfo(int uid, double longitude, double latitude) {
        return fetchUserInfo(uid, longitude, latitude);
    }

    /**
     * The faces of one expression pack, or null when they could not be loaded.
     */
    public static List<FaceDetailInfo> getFaceDetails(String eid) {
        SignedRequest request = new SignedRequest("expressionDetail");
        request.putString("eid", eid);
        BaseResultJson result = sendSync(request);
        if (result.code != 100) {
            return null;
        }
        return result.getListBody(FaceDetailInfo.class);
    }

    public static void reportLocation(double longitude, double latitude) {
        SignedRequest request = new SignedRequest("reportLocation");
        request.putDouble("longitude", longitude);
        request.putDouble("latitude", latitude);
        sendSync(request);
    }

    /**
     * Orders a song into the room. category tells the server where the song was picked.
     */
    public static BaseResultJson sendSongRequest(String sid, String ktvCode, String roomCode,
            SongCategory category) {
        return sendSongRequest(sid, ktvCode, roomCode, 0, category);
    }

    /**
     * type 0 orders the song, 1 orders it to the top of the list, 2 moves an ordered song (sid is
     * then its record id) to the top.
     */
    public static BaseResultJson sendSongRequest(String sid, String ktvCode, String roomCode,
            int type, SongCategory category) {
        SignedRequest request = new SignedRequest("reqSong");
        request.putString("sid", sid);
        request.putString("ktvCode", ktvCode);
        request.putString("roomCode", roomCode);
        request.putInt("type", type);
        if (category != null) {
            request.putString("songCategory", category.getReqSongCategory());
        }
        return sendSync(request);
    }

    public static BaseResultJson sendSongRequestWithType(String sid, String ktvCode,
            String roomCode, int type, SongCategory category) {
        return sendSongRequest(sid, ktvCode, roomCode, type, category);
    }

    public static BaseResultJson orderSong(String sid, String ktvCode, String roomCode,
            SongCategory category) {
        return sendSongRequest(sid, ktvCode, roomCode, 0, category);
    }

    public static BaseResultJson requestSong(String sid, String ktvCode, String roomCode,
            SongCategory category) {
        return sendSongRequest(sid, ktvCode, roomCode, 0, category);
    }

    /**
     * Removes an ordered song, given by its record id, from the room's list.
     */
    public static BaseResultJson removeSelectedSong(String recordId, String ktvCode,
            String roomCode) {
        SignedRequest request = new SignedRequest("delSelSong");
        request.putString("recoderid", recordId);
        request.putString("ktvCode", ktvCode);
        request.putString("roomCode", roomCode);
        return sendSync(request);
    }

    /**
     * First page of the songs matching keyword in the room's song library.
     */
    public static BaseResultJson searchSongs(String keyword, String ktvCode, String roomCode,
            SongCategory category) {
        SignedRequest request = new SignedRequest("searchSong");
        request.putString("ktvCode", ktvCode);
        request.putString("roomCode", roomCode);
        request.putInt("page", 1);
        request.putString("text", keyword);
        if (category != null) {
            request.putString("songCategory", category.getReqSongCategory());
        }
        return sendSync(request);
    }

    // ---------------------------------------------------------------- internals

    private static void dispatch(final SignedRequest request,
            final RequestCacheUtils.RequestType type, final Object userData,
            final HttpResultCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final BaseResultJson result = load(request, type);
                if (callback == null || callback.isCancelled()) {
                    return;
                }
                final boolean success = callback.isSuccess(result);
                mainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (!callback.isCancelled()) {
                            callback.onResult(result, success, userData);
                        }
                    }
                });
            }
        });
    }

    private static BaseResultJson load(SignedRequest request, RequestCacheUtils.RequestType type) {
        if (type == null) {
            type = RequestCacheUtils.RequestType.NORMAL;
        }
        String key = request.toQueryString();
        if (key == null) {
            key = request.serviceName;
        }
        long keepMinutes = -1L;
        switch (type) {
            case CACHE_RW_SHORT:
                keepMinutes = 5L;
                break;
            case CACHE_RW_LONG:
                keepMinutes = 1440L;
                break;
            case INFINITE:
                keepMinutes = 0L;
                break;
            default:
                break;
        }
        if (keepMinutes >= 0L) {
            BaseResultJson cached = parse(StringCache.get2(KtvApplication.getInstance(), key,
                    keepMinutes));
            if (cached != null) {
                return cached;
            }
        }
        String body = post(request);
        BaseResultJson result = parse(body);
        if (result == null) {
            return failure();
        }
        if (type != RequestCacheUtils.RequestType.NORMAL && result.code == 100) {
            StringCache.putBoth(KtvApplication.getInstance(), key, body);
        }
        return result;
    }

    /**
     * The reply text, or null when the exchange failed.
     */
    private static String post(SignedRequest request) {
        DefaultHttpClient client = null;
        try {
            HttpPost post = new HttpPost(Const.requestUrl);
            post.setEntity(new UrlEncodedFormEntity(request.getSignedParams(), "UTF-8"));
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
            HttpConnectionParams.setSoTimeout(params, TIMEOUT);
            client = new DefaultHttpClient(params);
            HttpResponse response = client.execute(post);
            return KtvHelper.readResponseBody(response);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
    }

    private static BaseResultJson parse(String body) {
        if (KtvHelper.isEmptyString(body)) {
            return null;
        }
        try {
            return JSON.parseObject(body, BaseResultJson.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The result of an exchange that got no usable reply: code 0 and the network error text.
     */
    private static BaseResultJson failure() {
        BaseResultJson result = new BaseResultJson();
        result.clientForTip = KtvApplication.getInstance().getString(R.string.network_error);
        return result;
    }

    private static synchronized Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
