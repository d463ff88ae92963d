/*
 * Builds one signed API call from a service name and a map of body values filled by the put
 * methods. getSignedParams first syncs UserSession's header, room and user with KtvHelper's cache.
 * It then serialises the shared header with the body attached, encrypts it through SecretJNI, and
 * signs timestamp plus nonce plus ciphertext. The params list starts with the service entry and
 * gains timestamp, channel, nonce, data_e and signature. Later calls return the same list without
 * signing again, so values put after the first call are never sent.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.iflytek.jni.SecretJNI;
import com.iflytek.req.factory.bean.StockBean;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.RoomInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * App请求
 */
public final class SignedRequest {

    /**
     * 请求参数
     */
    public List<NameValuePair> params = new ArrayList<NameValuePair>();

    /**
     * 参数内容
     */
    public HashMap<String, Object> bodyMap;

    /**
     * 请求服务名
     */
    public String serviceName;

    /**
     * 已经签名完成
     */
    public boolean signed = false;

    /**
     * 加密库
     */
    private SecretJNI secretJNI;

    /**
     * The service entry is added first, so it always leads the parameter list.
     */
    public SignedRequest(final String service) {
        this.secretJNI = new SecretJNI();
        this.serviceName = service;
        this.bodyMap = new HashMap<String, Object>();
        this.params.add(new BasicNameValuePair("service", service));
    }

    /**
     * Every put method stores the value boxed under its key, so a repeated key keeps only the last
     * value.
     */
    public final void putLong(final String key, final long value) {
        this.bodyMap.put(key, value);
    }

    public final void putDouble(final String key, final double value) {
        this.bodyMap.put(key, value);
    }

    public final void putString(final String key, final String value) {
        this.bodyMap.put(key, value);
    }

    public final void putInt(final String key, final int value) {
        this.bodyMap.put(key, value);
    }

    public final void putIntArray(final String key, final int[] value) {
        this.bodyMap.put(key, value);
    }

    public final void putBoolean(final String key, final boolean value) {
        this.bodyMap.put(key, value);
    }

    public final void putStringList(final String key, final List<String> value) {
        this.bodyMap.put(key, value);
    }

    public final void putStockList(final String key, final List<StockBean> value) {
        this.bodyMap.put(key, value);
    }

    /**
     * Returns null for an empty body. Otherwise it returns the service name followed by "&value"
     * for every entry except longitude and latitude, matched case-insensitively. Keys are left out
     * and the order follows HashMap iteration, which is unspecified: service "getX" with {page=2}
     * gives "getX&2".
     */
    public final String toQueryString() {
        if (bodyMap.isEmpty()) {
            return null;
        } else {
            final StringBuilder builder = new StringBuilder();
            builder.append(this.serviceName);

            Iterator<String> iter = bodyMap.keySet().iterator();
            String key;

            // 经纬度不参与拼接
            while (iter.hasNext()) {
                key = iter.next();
                if (!key.equalsIgnoreCase("longitude") && !key.equalsIgnoreCase("latitude")) {
                    builder.append("&").append(this.bodyMap.get(key));
                }
            }

            return builder.toString();
        }
    }

    /**
     * 把传参数据封装，并且签名
     *
     * @return The Http request's params.
     */
    public final List<NameValuePair> getSignedParams() {
        if (!signed) {
            // Set before the work below, so a second call never signs again, even if this one
            // throws partway.
            signed = true;

            // 合并缓存
            PostHeader.setDeviceInfo(UserSession.postHeader);
            // The current session objects are saved first and then reloaded. Only non-null cached
            // values replace what UserSession holds.
            KtvHelper.savePostHeader(UserSession.postHeader);
            KtvHelper.saveRoomInfo(UserSession.currentRoom);
            KtvHelper.saveUserInfo(UserSession.currentUser);

            // 加载缓存
            PostHeader cachedHeader = KtvHelper.getCachedPostHeader();
            if (cachedHeader != null) {
                UserSession.postHeader = cachedHeader;
            }
            RoomInfo cachedRoom = KtvHelper.getCachedRoomInfo();
            if (cachedRoom != null) {
                UserSession.currentRoom = cachedRoom;
            }
            UserInfo cachedUser = KtvHelper.getCurrentUser();
            if (cachedUser != null) {
                UserSession.setCurrentUser(cachedUser);
            }

            // 签名
            synchronized (UserSession.postHeader) {
                // The body is attached to the shared header, serialised and detached again inside
                // one lock on that header, so requests signing at the same time wait for each
                // other.
                UserSession.postHeader.body = this.bodyMap;
                UserSession.postHeader.qrCode = UserSession.lastText;
                final String jsonPostString = JSON.toJSONString(UserSession.postHeader);

                new StringBuilder("请求参数：").append(jsonPostString);
                Logger.trace();

                // Both getBytes and new String use the platform default charset.
                final String encryptedData = new String(this.secretJNI.encrypt3_http(jsonPostString.getBytes()));
                final String nonce = DateUtils.randomString(16);
                // Sends the difference from UserSession.lastTime rather than the raw clock: now
                // 1,000,500 and lastTime 1,000,000 give "500".
                final String timestamp = String.valueOf(System.currentTimeMillis() - UserSession.lastTime);
                // The three parts are joined with no separator, in this order, before the native
                // signing call.
                final String targetString = timestamp + nonce + encryptedData;
                final String signature = new String(DateUtils.encode(this.secretJNI.signatrue_http(targetString.getBytes())));

                this.params.add(new BasicNameValuePair("timestamp", timestamp));
                // If the channel metadata lookup fails, the channel parameter is left out and
                // signing still completes.
                try {
                    this.params.add(new BasicNameValuePair("channel", DateUtils.getMetaData("IFLYTEK_CHANNEL")));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                this.params.add(new BasicNameValuePair("nonce", nonce));
                this.params.add(new BasicNameValuePair("data_e", encryptedData));
                this.params.add(new BasicNameValuePair("signature", signature));

                //将body置空
                UserSession.postHeader.body = null;
            }
        }

        // Returns the same list object every time, including the parameters added here.
        return params;
    }

}
