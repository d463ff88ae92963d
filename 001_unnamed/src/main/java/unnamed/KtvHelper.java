/*
 * Static helpers for an app that binds users to rooms and picks songs. They fall into four groups:
 * thin wrappers that cast Object arguments to EdgeEffect, AccessibilityNodeInfo or
 * View.AccessibilityDelegate; dialog, menu and sheet builders; server requests sent through
 * SignedRequest and AppServerClient; and byte, hash, compression, AES, RSA and XML utilities. Room
 * state lives in UserSession and the room_info preferences, which the bind, restore and clear
 * methods read and write together. handleRequestCache picks between loadFromCache and
 * handleRequestWithResponse for each request type. XML maps are written from writeMapXml down
 * through writeValueXml, and read from readMapXml through parseElement, whose one-slot name array
 * carries each element's name back to parseMap.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.ResultStatus;
import com.alipay.sdk.exception.NetErrorException;
import com.alipay.sdk.exception.UnZipException;
import com.base.parser.net.RequestCacheUtils;
import com.iflytek.browser.photobrowser.IPhotoInfoListener;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.custommv.entity.MvKtvStatusMsg;
import com.iflytek.drawables.DrawableAttrs;
import com.iflytek.pay.PayType;
import com.iflytek.picksong.menu.EPsMenuType;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.share.renren.Renren;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.utils.EditUserPhotoUtils;
import com.iflytek.utils.SDCardManager;
import com.iflytek.xmmusic.activitys.IBindRoomLogicListener;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.ktv.reserve.roomtimelist.RoomTimeForOrder;
import com.iflytek.xmmusic.ktv.reserve.roomtypelist.RoomTypesForOrder;
import com.iflytek.xmmusic.selectcity.CityEntity;
import com.iflytek.xmmusic.ui.main.CacheKtvEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.ChatMessageFlag;
import com.torbevo.kalaok.entitys.FaceDetailInfo;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;
import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.RoomInfo;
import com.torbevo.kalaok.entitys.SingerTextInfo;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.items.NowSingerInfo;
import com.torbevo.kalaok.utils.Const;
import com.torbevo.kalaok.widget.ShareStatistics;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 应用辅助方法类
 * <p> 用于提供各种通用的功能方法 </p>
 */
@SuppressLint("SimpleDateFormat")
public class KtvHelper<T> implements PayParam {

    public static String barrageContent;
    public static DiskCache mCacheHelper;
    /**
     * Set by registerWeiboApp, returned by getWeiboApi and reset to null by clearWeiboApi. It
     * stays null until registerWeiboApp has run, so getWeiboApi callers must handle null.
     */
    public static IWeiboShareAPI weiboApi;

    /**
     * The parameter is typed Object so callers can hold edge effects without naming EdgeEffect;
     * anything else throws ClassCastException. The result is true while the glow still needs
     * further frames drawn.
     */
    public static boolean drawEdge(Object edgeEffect, Canvas canvas) {
        return ((EdgeEffect) edgeEffect).draw(canvas);
    }

    /**
     * Returns the view's layout direction constant (left-to-right or right-to-left), not a
     * coordinate.
     */
    public static int getAbsoluteLeft(View v) {
        return v.getLayoutDirection();
    }

    /**
     * Returns the bitmask of actions set on the node; the Object argument must be an
     * AccessibilityNodeInfo.
     */
    public static int getActions2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).getActions();
    }

    /**
     * Reads the process-wide frame delay in milliseconds that ValueAnimator applies to every
     * animator.
     */
    public static long getFrameDelay() {
        return ValueAnimator.getFrameDelay();
    }

    /**
     * Maps each PayType to a payment row bound to hostActivity, keeping the input order. Only
     * HMCARD and ALIPAY produce items and every other type is dropped, so the result can be
     * shorter than payTypes or empty. A null list throws NullPointerException at iterator().
     */
    public static List<PayMethodItem> createPayMethods(
            BaseFragmentActivity hostActivity, List<PayType> payTypes) {
        ArrayList<PayMethodItem> payMethods = new ArrayList<PayMethodItem>();
        Iterator<PayType> payTypeIterator = payTypes.iterator();
        while (payTypeIterator.hasNext()) {
            PayType payType = payTypeIterator.next();
            switch (payType) {
                case HMCARD:
                    payMethods.add(new MemCardPayItem(hostActivity));
                    break;
                case ALIPAY:
                    payMethods.add(new AlipayItem(hostActivity));
                    break;
                default:
                    break;
            }
        }
        return payMethods;
    }

    /**
     * Reads the RoomInfo last stored by saveRoomInfo from PreferencesCache, looked up by its
     * class; the result may be null when nothing was saved.
     */
    public static RoomInfo getCachedRoomInfo() {
        return PreferencesCache.getInstance().getObject(RoomInfo.class);
    }

    public static int getImportantForAccessibility(View v) {
        return v.getImportantForAccessibility();
    }

    public static int getPointerCount(MotionEvent motionEvent) {
        return motionEvent.getPointerCount();
    }

    /**
     * Distance in pixels, already scaled for screen density, that a touch may travel before it
     * counts as a paging swipe.
     */
    public static int getScaledPagingTouchSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledPagingTouchSlop();
    }

    /**
     * Returns the node's text, which may be null for nodes without text.
     */
    public static CharSequence getText2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).getText();
    }

    /**
     * index is a pointer index within this event, not a pointer id; findPointerIndex converts an
     * id to an index.
     */
    public static float getXAt(MotionEvent motionEvent, int index) {
        return motionEvent.getX(index);
    }

    /**
     * id is a pointer id; the tracker's computeCurrentVelocity must have run first, otherwise the
     * value is stale or zero.
     */
    public static float getXVelocityAt(VelocityTracker velocityTracker, int id) {
        return velocityTracker.getXVelocity(id);
    }

    public static float getYAt(MotionEvent motionEvent, int index) {
        return motionEvent.getY(index);
    }

    public static float getYVelocityAt(VelocityTracker velocityTracker, int id) {
        return velocityTracker.getYVelocity(id);
    }

    public static boolean isEdgeFinished(Object edgeEffect) {
        return ((EdgeEffect) edgeEffect).isFinished();
    }

    /**
     * Treats null the same as "" because lengthOf maps null to 0. A string made only of spaces is
     * not empty here, unlike in isBlank.
     */
    public static boolean isEmptyString(String string) {
        return lengthOf(string) == 0;
    }

    /**
     * Null short-circuits before toString is called. Otherwise the object's toString result
     * decides, so an object whose toString returns an empty string counts as empty.
     */
    public static boolean isNullOrEmptyObject(Object object) {
        return (null == object) || isEmptyString(object.toString());
    }

    /**
     * The constructor receives the cancel handle, the JSON and the client in that order, which
     * differs from this method's parameter order.
     */
    public static RenrenDialogListener createRenrenRequest(Renren renrenClient,
                                                           CancelableHandle cancelHandle, String json) {
        return new RenrenRequestListener(cancelHandle, json, renrenClient);
    }

    public static boolean isOpaqueView(View view) {
        return view.isOpaque();
    }

    public static boolean isVisibleToUser2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).isVisibleToUser();
    }

    /**
     * True only when exactly the given modifier bits are pressed, after the meta state is
     * normalized.
     */
    public static boolean metaStateHasModifiers(int metaState, int modifiers) {
        return KeyEvent.metaStateHasModifiers(metaState, modifiers);
    }

    public static boolean metaStateHasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }

    /**
     * Drops undefined bits and adds the generic SHIFT, ALT, CTRL or META bit whenever its left or
     * right variant is set.
     */
    public static int normalizeMetaState(int metaState) {
        return KeyEvent.normalizeMetaState(metaState);
    }

    /**
     * Accepts only fractions in 0.0..1.0 and returns 0 outside that range. Inside it the product
     * is rounded up, so 0.5 of a 1081-pixel-wide screen gives ceil(540.5) = 541. NaN passes both
     * checks, but the cast turns it into 0.
     */
    public static int percentOfScreenWidth(double percent) {
        return !(percent < 0.0) && !(percent > 1.0)
                ? (int) Math.ceil(KtvApplication.getInstance().getResources().getDisplayMetrics().widthPixels * percent)
                : 0;
    }

    /**
     * Pass-through to requestNowSong with the same arguments in the same order.
     */
    public static void queryNowSong(String ktvCode,
                                    String roomCode, Activity activity,
                                    ResultCallback callback, boolean isProxy) {
        requestNowSong(ktvCode, roomCode, activity,
                callback, isProxy);
    }

    /**
     * Delegates to compressPng, which recycles the input bitmap, so the caller must not draw the
     * bitmap after this call.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        return compressPng(bitmap, true);
    }

    /**
     * Builds the status text used by canceledResult and paramsErrorResult. For example, status 1,
     * memo "m" and an empty result give resultStatus={1};memo={m};result={}. A null memo or result
     * is appended as the text null.
     */
    public static String formatResultStatus(int status, String memo, String result) {
        StringBuilder resultStr = new StringBuilder();
        resultStr.append("resultStatus={").append(status)
                .append("};memo={").append(memo)
                .append("};result={").append(result).append("}");
        return resultStr.toString();
    }

    /**
     * Returns a CompatCreator that forwards to delegate.
     */
    public static <T> Parcelable.Creator<T> createParcelableCreator(CreatorCallbacks<T> delegate) {
        if (Build.VERSION.SDK_INT >= 13) {
            new HoneycombCreator<T>(delegate);
        }
        return new CompatCreator<T>(delegate);
    }

    /**
     * The size given here bounds the area drawEdge paints the glow into.
     */
    public static void setEdgeEffectSize(Object edgeEffect, int width, int height) {
        ((EdgeEffect) edgeEffect).setSize(width, height);
    }

    public static void setImportantForAccessibility(View v, int im4Access) {
        v.setImportantForAccessibility(im4Access);
    }

    /**
     * Controls whether touches that start over different children of the group are dispatched to
     * each child separately.
     */
    public static void setMotionEventSplitting(ViewGroup vp, boolean flag) {
        vp.setMotionEventSplittingEnabled(flag);
    }

    /**
     * Marks the event as tracked, so that the later up or long-press event for the same key
     * reports it as tracked.
     */
    public static void startKeyTracking(KeyEvent keyEvent) {
        keyEvent.startTracking();
    }

    /**
     * 从自定义字段中解析方法参数
     * <p> 注意：String类型的参数是用单引号或双引号括起来的，进行解析时需要将单引号或双引号去掉 </p>
     */
    public static String[] splitCallArgs(String callStr) {
        // Returns null when the text has no '(' or no ')'. Otherwise it splits the text between
        // the first '(' and the last ')' on commas, so f('a', "b") gives [a, b].
        String[] res = null;
        int argsStart = callStr.indexOf('(');
        int argsEnd = callStr.lastIndexOf(')');
        // Incrementing before the test turns indexOf's -1 into 0, so argsStart != 0 means a '('
        // was found.
        argsStart++;
        if (argsStart != 0 && argsEnd != -1) {
            // Quotes are removed only after splitting, so a comma inside a quoted argument still
            // splits it. Empty parentheses yield one empty element. If the last ')' comes before
            // the first '(', substring throws StringIndexOutOfBoundsException.
            res = callStr.substring(argsStart, argsEnd).split(",");
            // 去除String参数两边的单引号或双引号
            if (res != null) {
                for (int i = 0; i < res.length; i++) {
                    // Empty pieces are left as they are. Non-empty pieces are trimmed and every
                    // single and double quote is removed, including quotes in the middle of a
                    // value.
                    if (!TextUtils.isEmpty(res[i])) {
                        res[i] = res[i].trim();
                        res[i] = res[i].replaceAll("'", "").replaceAll("\"", "");
                    }
                }
            }
        }
        return res;
    }

    public final HttpResponse postForm(String postUrl, String serviceID, String data,
                                       String version, boolean isFormJson) {
        // Returns null when data is null, when buildSignedParams gives null, or when any exception
        // occurs while building or sending. Callers must check for null before reading the
        // response.
        HttpResponse httpResponse = null;
        if (data != null) {
            try {
                HttpPost post = new HttpPost(postUrl);
                List<BasicNameValuePair> formParams = buildSignedParams(serviceID, data,
                        version, isFormJson);
                if (formParams != null) {
                    // The signed parameters are form-encoded as UTF-8 into the POST body.
                    post.setEntity(new UrlEncodedFormEntity(
                            formParams, "UTF-8"));
                    // Both the connect timeout and the socket read timeout are 5000 ms, so a
                    // server that stops sending data fails the call after about five seconds.
                    BasicHttpParams httpParams = new BasicHttpParams();
                    HttpConnectionParams.setConnectionTimeout(
                            httpParams, 5000);
                    HttpConnectionParams.setSoTimeout(
                            httpParams, 5000);
                    // A new DefaultHttpClient is built for each call, so connections and cookie
                    // stores are not shared between calls.
                    httpResponse = new DefaultHttpClient(
                            httpParams).execute(
                            post);
                }
            } catch (Exception error) {
                // Failures are logged at info level with an empty tag and then swallowed; the null
                // return is the only signal the caller gets.
                Log.i("",
                        error.getMessage());
            }
        }
        return httpResponse;
    }

    private static List<BasicNameValuePair> buildSignedParams(String serviceID,
                                                              String data, String version, boolean isFormJson) {
        // The result stays null when data is null, when the encoded payload is blank, or when
        // encoding fails.
        List<BasicNameValuePair> signedParams = null;
        if (data != null) {
            try {
                String gzipBase64;

                // JSON payloads go through gzipBase64 (length prefix plus gzip). Other payloads
                // are their platform-default bytes, Base64-encoded with flag 8 (Base64.URL_SAFE),
                // which uses '-' and '_' and still wraps lines.
                if (isFormJson) {
                    gzipBase64 = gzipBase64(data);
                } else {
                    gzipBase64 = Base64.encodeToString(
                            data.getBytes(), 8);
                }
                // A blank encoding, such as the "" that gzipBase64 returns after an exception,
                // yields null instead of a request without data.
                if (!isBlank(gzipBase64)) {
                    List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                    // signSource mirrors the parameters in the same order as key=value pairs
                    // joined by '&'. With serviceId s, version v and data d it reads
                    // serviceId=s&version=v&data=d. A blank serviceId or version is left out of
                    // both the list and the signature text.
                    StringBuilder signSource = new StringBuilder();
                    if (!isBlank(serviceID)) {
                        params.add(new BasicNameValuePair("serviceId", serviceID));
                        signSource.append("serviceId=").append(serviceID).append("&");
                    }
                    if (!isBlank(version)) {
                        params.add(new BasicNameValuePair("version", version));
                        signSource.append("version=").append(version).append("&");
                    }
                    params.add(new BasicNameValuePair("data", gzipBase64));
                    signSource.append("data=").append(gzipBase64).append("");
                    // The sign pair is toHexDigest of that text and is added last, after data. If
                    // toHexDigest returns null, the pair carries a null value.
                    params.add(new BasicNameValuePair("sign", toHexDigest(signSource.toString())));
                    // Logs the signature text followed by the parameter list at info level.
                    Log.i("",
                            new StringBuilder(String.valueOf(signSource.toString()))
                                    .append(params.toString()).toString());
                    signedParams = params;
                }
            } catch (Exception error) {
                Log.i("",
                        error.getMessage());
            }
        }
        return signedParams;
    }

    public static byte[] intToBytes(int i) {
        // Big-endian: index 0 holds the top byte and index 3 the bottom, so 258 (0x00000102) gives
        // {0, 0, 1, 2}. For negative input the % 256 remainder can be negative, but the (byte)
        // cast keeps only the low eight bits, so -1 still gives four 0xFF bytes.
        byte[] bArray = new byte[4];
        bArray[3] = (byte) (i % 256);
        int shifted1 = i >> 8;
        bArray[2] = (byte) (shifted1 % 256);
        int shifted2 = shifted1 >> 8;
        bArray[1] = (byte) (shifted2 % 256);
        bArray[0] = (byte) ((shifted2 >> 8) % 256);
        return bArray;
    }

    /**
     * Inflates a complete gzip array in memory using 4096-byte reads. The whole output is held in
     * one array, so a large payload costs that much heap.
     */
    public static byte[] gunzip(byte[] compressedBytes) throws UnZipException {
        try {
            ByteArrayInputStream byteInput = new ByteArrayInputStream(compressedBytes);
            GZIPInputStream gzipInput = new GZIPInputStream(
                    byteInput);
            byte[] readBuffer = new byte[4096];
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
            while (true) {
                // read returns -1 only at the end of the gzip stream; a short read just appends
                // fewer bytes.
                int readCount = gzipInput.read(readBuffer, 0, 4096);
                if (readCount == -1) {
                    break;
                }
                byteOutput.write(readBuffer, 0, readCount);
            }
            byte[] result = byteOutput.toByteArray();
            byteOutput.flush();
            byteOutput.close();
            gzipInput.close();
            byteInput.close();
            return result;
        } catch (UnsupportedEncodingException encodingError) {
            // Both failure paths print the trace and rethrow as UnZipException, which carries only
            // the exception class name and not the cause. A null input throws NullPointerException
            // from the stream constructor, which is not caught here.
            encodingError.printStackTrace();
            throw new UnZipException("UnsupportedEncodingException");
        } catch (IOException ioError) {
            ioError.printStackTrace();
            throw new UnZipException("IOException");
        }

    }

    private static String gzipBase64(String string) {
        // Returns "" when anything fails; buildSignedParams treats that as blank and returns a
        // null parameter list.
        String gzipBase64 = "";
        try {
            // The four-byte prefix is string.length() in little-endian order, counting UTF-16
            // chars rather than UTF-8 bytes. "abc" gives {3,0,0,0}, but a two-character CJK string
            // gives 2 although six bytes are compressed.
            byte[] lengthPrefix = ByteBuffer.allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(string.length()).array();
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(
                    string.length());
            GZIPOutputStream gzipOutput = new GZIPOutputStream(byteOutput);
            gzipOutput.write(string.getBytes("UTF-8"));
            // The gzip stream must be closed before byteOutput is read, because close writes the
            // final deflate block and the trailer.
            gzipOutput.close();
            byteOutput.close();
            // packed is the 4-byte prefix followed by the gzip bytes, then Base64-encoded with the
            // same flag 8 that buildSignedParams uses for plain payloads.
            byte[] packed = new byte[4 + byteOutput.toByteArray().length];
            System.arraycopy(lengthPrefix, 0, packed, 0, 4);
            System.arraycopy(byteOutput.toByteArray(), 0,
                    packed, 4, byteOutput.toByteArray().length);
            gzipBase64 = Base64.encodeToString(packed, 8);
        } catch (Exception error) {
            Log.i("",
                    error.getMessage());
        }

        return gzipBase64;
    }

    public static String toHexDigest(String plainText) {
        // Returns null for blank input. It also returns null when getInstance, getBytes or digest
        // throws, because the catch below is empty.
        String hexDigest = null;
        try {
            if (!isBlank(plainText)) {
                MessageDigest messageDigest = MessageDigest
                        .getInstance("");
                messageDigest.update(plainText.getBytes("UTF-8"));
                byte[] hashBytes = messageDigest
                        .digest();
                StringBuilder builder = new StringBuilder();
                // Exactly the first 16 digest bytes are formatted, one String.format call each. A
                // digest shorter than 16 bytes throws ArrayIndexOutOfBoundsException, which the
                // empty catch also turns into null.
                for (int i = 0; i < 16; i++) {
                    builder.append(String.format("", Byte.valueOf(hashBytes[i])));
                }
                return builder.toString();
            }
        } catch (Exception e) {
        }
        return hexDigest;
    }

    /**
     * Tells the glow that the pull has ended so it starts to fade back, then reports whether it
     * has already finished.
     */
    public static boolean releaseEdge(Object edgeEffect) {
        EdgeEffect edge = (EdgeEffect) edgeEffect;
        edge.onRelease();
        return edge.isFinished();
    }

    public static String md5Hex(String string) {
        // Hashes the UTF-8 bytes of string and writes every byte as two lowercase hex digits.
        // Returns "" when the algorithm or charset is unavailable. A null string throws
        // NullPointerException, which is not caught.
        byte[] hashBytes;
        try {
            hashBytes = MessageDigest.getInstance("")
                    .digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException algorithmError) {
            algorithmError.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException encodingError) {
            encodingError.printStackTrace();
            return "";
        }
        StringBuilder hexBuilder = new StringBuilder(
                2 * hashBytes.length);
        int byteCount = hashBytes.length;
        // The loop header has no condition; the return inside ends the method once every byte is
        // appended, so an empty digest gives "".
        for (int j = 0; ; j++) {
            if (j >= byteCount) {
                return hexBuilder.toString();
            }
            byte b = hashBytes[j];
            // A byte below 16 would produce a single hex digit, so a leading 0 keeps every byte
            // two characters wide: 0x0A gives "0a" and 0xFF gives "ff".
            if ((b & 0xFF) < 16) {
                hexBuilder.append("0");
            }
            hexBuilder.append(Integer.toHexString(b & 0xFF));
        }
    }

    /**
     * Returns 0.0 for null, empty or unparsable text and prints the stack trace, so a real "0" and
     * a failure give the same result.
     */
    public static double parseDoubleSafe(String string) {
        double value;
        try {
            value = Double.parseDouble(string);
        } catch (Exception error) {
            error.printStackTrace();
            value = 0.0D;
        }
        return value;
    }

    /**
     * Returns 0 for null, non-numeric or out-of-range text such as "2147483648". " 5" with a space
     * also gives 0, because Integer.parseInt does not trim.
     */
    public static int parseIntSafe(String string) {
        int value;
        try {
            value = Integer.parseInt(string);
        } catch (Exception error) {
            error.printStackTrace();
            value = 0;
        }
        return value;
    }

    /**
     * Feeds a pull distance to the glow and returns true regardless of the effect's state.
     */
    public static boolean onPullEdge(Object edgeEffcet, float deltaDistance) {
        ((EdgeEffect) edgeEffcet).onPull(deltaDistance);
        return true;
    }

    /**
     * Schedules the redraw for the next display frame rather than drawing immediately.
     */
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setAccessibilityFocused2(Object nodeInfo, boolean focused) {
        ((AccessibilityNodeInfo) nodeInfo).setAccessibilityFocused(focused);
    }

    /**
     * Builds a state list from drawableAttrs through createStateDrawable and installs it with the
     * older setBackgroundDrawable call.
     */
    public static void setBackgroundAttrs(View view, DrawableAttrs drawableAttrs) {
        view.setBackgroundDrawable(createStateDrawable(drawableAttrs));
    }

    /**
     * This reads rather than sets: getBoundsInParent copies the node's bounds into rect and
     * overwrites the caller's values.
     */
    public static void setBoundsInParent2(Object nodeInfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeInfo).getBoundsInParent(rect);
    }

    public static void setClassName2(Object nodeInfo, CharSequence className) {
        ((AccessibilityNodeInfo) nodeInfo).setClassName(className);
    }

    public static void setClickable2(Object nodeInfo, boolean clickable) {
        ((AccessibilityNodeInfo) nodeInfo).setClickable(clickable);
    }

    /**
     * Sets the text that accessibility services speak for this node; the argument must be an
     * AccessibilityNodeInfo.
     */
    public static void setContentDescription2(Object nodeInfo, CharSequence content) {
        ((AccessibilityNodeInfo) nodeInfo).setContentDescription(content);
    }

    public static void setEnabled2(Object nodeInfo, boolean enabled) {
        ((AccessibilityNodeInfo) nodeInfo).setEnabled(enabled);
    }

    public static void setFocusable2(Object nodeInfo, boolean focusable) {
        ((AccessibilityNodeInfo) nodeInfo).setFocusable(focusable);
    }

    public static void setFocused2(Object nodeInfo, boolean focused) {
        ((AccessibilityNodeInfo) nodeInfo).setFocused(focused);
    }

    public static void setLongClickable2(Object nodeInfo, boolean longClickable) {
        ((AccessibilityNodeInfo) nodeInfo).setLongClickable(longClickable);
    }

    /**
     * delegate must be a View.AccessibilityDelegate, such as one returned by the no-argument
     * setAccessibilityDelegate(); anything else throws ClassCastException.
     */
    public static void setAccessibilityDelegate(View view, Object delegate) {
        view.setAccessibilityDelegate((View.AccessibilityDelegate) delegate);
    }

    /**
     * This one does write: the node's parent-relative bounds are replaced by parentBounds.
     */
    public static void setBoundsInParent(Object node, Rect parentBounds) {
        ((AccessibilityNodeInfo) node).setBoundsInParent(parentBounds);
    }

    public static void setScrollable2(Object node, boolean scrollable) {
        ((AccessibilityNodeInfo) node).setScrollable(scrollable);
    }

    public static void setSelected2(Object node, boolean selected) {
        ((AccessibilityNodeInfo) node).setSelected(selected);
    }

    public static void setSource2(Object node, View source) {
        ((AccessibilityNodeInfo) node).setSource(source);
    }

    /**
     * Stops the glow at once, without the fade that releaseEdge starts.
     */
    public static void finishEdge(Object edge) {
        ((EdgeEffect) edge).finish();
    }

    /**
     * Resolves START and END gravity bits to LEFT and RIGHT for the given layout direction; for
     * example, START becomes RIGHT under right-to-left.
     */
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

    public static void setParent2(Object node, View parent) {
        ((AccessibilityNodeInfo) node).setParent(parent);
    }

    public static void setLayerType(View v, int layerType, Paint paint) {
        v.setLayerType(layerType, paint);
    }

    /**
     * Asks the activity to rebuild its options menu, so the menu callbacks run again.
     */
    public static void invalidateMenu(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    /**
     * Keeps the output to about 32768 bytes. A lossless PNG that fits is returned as it is;
     * otherwise the image is shrunk and re-encoded until it fits. The input bitmap is recycled
     * before returning in every case.
     */
    public static byte[] compressPng(Bitmap bitmap, boolean bitmapRecycle) {
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        // The first pass is lossless PNG, and PNG ignores the quality value 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOutput);
        if (byteOutput.toByteArray().length > 32768) {
            // Scaling both sides by sqrt(limit / size) shrinks the pixel count, and roughly the
            // encoded size, by limit / size. A 131072-byte PNG gives sqrt(0.25) = 0.5, which
            // halves the width and the height.
            float scaleFactor = (float) Math.sqrt(32768.0F / byteOutput.toByteArray().length);
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scaleFactor, scaleFactor);
            // createBitmap with filter true makes the scaled copy. It is then encoded as JPEG at
            // quality 85, which drops any alpha channel.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap,
                    0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
            byteOutput.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 85,
                    byteOutput);
            // While the result is still over the limit, each round scales the previous copy by 0.9
            // per side (about 81% of the pixels) and re-encodes it into the reset buffer.
            while (byteOutput.toByteArray().length > 32768) {
                System.out.println(byteOutput
                        .toByteArray().length);
                scaleMatrix.setScale(0.9F, 0.9F);
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                        scaledBitmap.getWidth(), scaledBitmap.getHeight(), scaleMatrix, true);
                byteOutput.reset();
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 85, byteOutput);
            }
        }
        // The caller's bitmap is recycled here whatever the flag says, so callers must not use it
        // afterwards.
        bitmap.recycle();
        byte byteArray[] = byteOutput.toByteArray();
        try {
            byteOutput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * Maps a stable pointer id to its index in this event; the result is -1 when that pointer is
     * not part of the event.
     */
    public static int findPointerIndex(MotionEvent motionEvent, int pointerId) {
        return motionEvent.findPointerIndex(pointerId);
    }

    /**
     * Inverse of findPointerIndex: the id stays the same across events, while the index of a
     * pointer can change.
     */
    public static int getPointerIdAt(MotionEvent motionEvent, int index) {
        return motionEvent.getPointerId(index);
    }

    /**
     * Assembles the cashier main request from several parts: the fields copied from header, a
     * user_agent string of app, device and network details, and the order text. It then marks the
     * request for encryption and attaches the Msp-Param header through fillMspHeader.
     */
    public static PayRequest buildPayRequest(MspRequest request, String ordeInfo, JSONObject header, boolean isSign) {
        GlobalContext globalContext = GlobalContext.getInstance();
        TidInfo tidInfo = TidInfo.getInstance();
        // All the puts below run inside one try block. A JSONException skips the remaining puts,
        // but the request is still built from whatever was added before it.
        JSONObject params = JsonUtils.merge(null, header);

        try {
            params.put("", tidInfo.tid);
            UserAgentInfo gatewayInfo = globalContext.userAgentInfo;
            Context context = GlobalContext.getInstance().context;
            DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
            // The prefix is cached on the shared UserAgentInfo, so later calls reuse it even when
            // the network type or text size has changed since.
            if (TextUtils.isEmpty(gatewayInfo.prefix)) { //如果拼接部分为空，就重新构建agent字段
                String appName = AppInfoUtil.getAppName();
                String appVer = AppInfoUtil.getAppVersion();
                String deviceType = AppInfoUtil.getDeviceType(context);
                String appScheme = PayConfig.gatewayUrl;
                String scheme = appScheme.substring(0, appScheme.indexOf("://"));
                String networkType = AppInfoUtil.getNetworkType(context);
                // Measured from a new TextView's default size in pixels and written as a float
                // string such as "42.0".
                String textSize = Float.toString(new TextView(context).getTextSize());

                // Prefix layout: a leading literal, " (", then six fields separated by ';'. The
                // closing ')' is appended only at the very end of the full user agent.
                gatewayInfo.prefix = new StringBuilder().append("")
                        .append(" (")
                        .append(appName).append(";")
                        .append(appVer).append(";")
                        .append(deviceType).append(";")
                        .append(scheme).append(";")
                        .append(networkType).append(";")
                        .append(textSize).toString();
            }

            String installed = DeviceInfo.getInstallInfo(context).getInstallTime();
            String networkTypeName = AppInfoUtil.getNetworkTypeName(context);
            String imsi = deviceInfo.getImsi();
            String imei = deviceInfo.getImei();

            // The virtual IMSI is created once and persisted in the virtualImeiAndImsi
            // preferences; later calls read it back unchanged.
            Context imsiContext = GlobalContext.getInstance().context;
            SharedPreferences imsiPreferences = imsiContext.getSharedPreferences("virtualImeiAndImsi", 0);
            String virtualImsi = imsiPreferences.getString("virtual_imsi", null);
            // For a new value without a tid, it takes characters 3 to 17 of the utdid (15
            // characters), or a random id when the utdid is empty. With a tid it takes the device
            // IMSI. A utdid shorter than 18 characters makes substring throw.
            if (TextUtils.isEmpty(virtualImsi)) {
                if (TextUtils.isEmpty(TidInfo.getInstance().tid)) {
                    String utdid = GlobalContext.getInstance().getUtdid();
                    if (TextUtils.isEmpty(utdid)) {
                        virtualImsi = UserAgentInfo.randomDeviceId();
                    } else {
                        virtualImsi = utdid.substring(3, 18);
                    }
                } else {
                    virtualImsi = DeviceInfo.getInstance(imsiContext).getImsi();
                }
                // commit writes synchronously, so the value is stored before the request is built.
                imsiPreferences.edit().putString("virtual_imsi", virtualImsi).commit();
            }

            Context imeiContext = GlobalContext.getInstance().context;
            SharedPreferences imeiPreferences = imeiContext.getSharedPreferences("virtualImeiAndImsi", 0);
            String virtualImei = imeiPreferences.getString("virtual_imei", null);
            // The virtual IMEI follows the same once-only rule. Without a tid it is always random
            // and the utdid is not used; with a tid it is the device IMEI.
            if (TextUtils.isEmpty(virtualImei)) {
                if (TextUtils.isEmpty(TidInfo.getInstance().tid)) {
                    virtualImei = UserAgentInfo.randomDeviceId();
                } else {
                    virtualImei = DeviceInfo.getInstance(imeiContext).getImei();
                }
                imeiPreferences.edit().putString("virtual_imei", virtualImei).commit();
            }

            if (tidInfo != null) {
                gatewayInfo.clientKey = tidInfo.clientKey;
            }

            // Semicolons in the manufacturer and model are replaced by spaces, because ';'
            // separates the user-agent fields.
            String manufacturer = Build.MANUFACTURER.replace(";", " ");
            String mode = Build.MODEL.replace(";", " ");
            boolean isConncted = GlobalContext.isNetworkConnected();
            String extraInfo = deviceInfo.extraInfo;
            // When no Wi-Fi connection info is available, "-1" stands in for the SSID and "00" for
            // the BSSID.
            WifiInfo wifiInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
            String SSID = wifiInfo != null ? wifiInfo.getSSID() : "-1";
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo();
            String BSSID = connectionInfo != null ? connectionInfo.getBSSID() : "00";

            // The user-agent fields are positional, in this fixed order: prefix, install time,
            // network type name, the literal 1, IMSI, IMEI, client key, manufacturer, model,
            // connected flag, extra info, free ROM, SD info, virtual IMSI, virtual IMEI, SSID,
            // BSSID. Reordering any of them shifts every later field.
            StringBuilder agentBuilder = new StringBuilder();
            agentBuilder.append(gatewayInfo.prefix)
                    .append(";").append(installed)
                    .append(";").append(networkTypeName)
                    .append(";").append("1")
                    .append(";").append(imsi)
                    .append(";").append(imei)
                    .append(";").append(gatewayInfo.clientKey)
                    .append(";").append(manufacturer)
                    .append(";").append(mode)
                    .append(";").append(isConncted)
                    .append(";").append(extraInfo)
                    .append(";").append(StorageInfo.getRomFreeSize())
                    .append(";").append(gatewayInfo.sdInfo)
                    .append(";").append(virtualImsi)
                    .append(";").append(virtualImei)
                    .append(";").append(SSID)
                    .append(";").append(BSSID);

            // Ext info built from the tid and utdid is appended as one more ';' field, and only
            // when it is non-empty.
            if (tidInfo != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("", tidInfo.tid);
                map.put("utdid", GlobalContext.getInstance().getUtdid());
                String extInfo = ExtInfoUtil.build(context, map);
                if (!TextUtils.isEmpty(extInfo)) {
                    agentBuilder.append(";").append(extInfo);
                }
            }

            // Closes the parenthesis opened in the prefix.
            agentBuilder.append(")");
            params.put("user_agent", agentBuilder.toString());
            params.put("has_alipay", AppInfoUtil.hasAlipay(globalContext.context));
            params.put("has_msp_app", AppInfoUtil.hasMspApp(globalContext.context));
            params.put("external_info", ordeInfo);
            params.put("app_key", "");
            params.put("utdid", globalContext.getUtdid());
            params.put("new_client_key", TidInfo.newClientKey());
        } catch (JSONException e) {
        }

        // The request header targets the gateway URL with a fixed namespace, API name and API
        // version.
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.setUrl(PayConfig.gatewayUrl);
        requestHeader.namespace = "com.alipay.mobilecashier";
        requestHeader.apiName = "/cashier/main";
        requestHeader.apiVersion = "4.0.2";
        PayRequest payRequest = null;
        // The request is flagged for encryption before fillMspHeader adds its header.
        if (params != null) {
            payRequest = new PayRequest(requestHeader, params, null);
            payRequest.needEncrypt = true;
        }
        if (payRequest != null) {
            fillMspHeader(request, payRequest, ordeInfo);
        }
        return payRequest;
    }

    /**
     * Pulls up to four values out of an '&'-separated order string. When any is found, it sets
     * them as one Msp-Param header on request and keeps a weak reference to request in msp.
     */
    public static void fillMspHeader(MspRequest request, PayRequest msp, String ordeInfo) {
        if (!TextUtils.isEmpty(ordeInfo)) {
            String[] orderParts = ordeInfo.split("&");
            // split drops trailing empty strings, so text made only of '&' characters gives an
            // empty array and nothing is set.
            if (orderParts.length != 0) {
                String msp_appId = null;
                String msp_user = null;
                String msp_out = null;
                String msp_pid = null;
                String[] args = orderParts;
                int size = args.length;
                for (int i = 0; i < size; i++) {
                    String arg = args[i];
                    // Each value keeps its first match; once it is found, later parts are not
                    // examined for it.
                    if (TextUtils.isEmpty(msp_pid)) {
                        if (arg.contains("")) {
                            msp_pid = extractQueryValue(arg);
                        }
                    }
                    if (TextUtils.isEmpty(msp_appId)) {
                        if (arg.contains("")) {
                            msp_appId = extractQueryValue(arg);
                        }
                    }
                    if (TextUtils.isEmpty(msp_out)) {
                        // trade_no is taken from a part that contains it, unless the part starts
                        // with out_trade_no. So out_trade_no=1&trade_no=2 yields 2.
                        if (arg.contains("trade_no") &&
                                !arg.startsWith("out_trade_no")) {
                            msp_out = extractQueryValue(arg);
                        }
                    }
                    if (TextUtils.isEmpty(msp_user)) {
                        if (arg.contains("app_userid")) {
                            msp_user = extractQueryValue(arg);
                        }
                    }
                }

                StringBuilder mspHeader = new StringBuilder();
                if (!TextUtils.isEmpty(msp_pid)) {
                    mspHeader.append("" + msp_pid + ";");
                }
                if (!TextUtils.isEmpty(msp_appId)) {
                    mspHeader.append("" + msp_appId + ";");
                }
                if (!TextUtils.isEmpty(msp_out)) {
                    mspHeader.append("trade_no=" + msp_out + ";");
                }
                if (!TextUtils.isEmpty(msp_user)) {
                    mspHeader.append("app_userid=" + msp_user + ";");
                }

                // The trailing ';' is removed, so the header reads like trade_no=2;app_userid=u.
                if (mspHeader.length() != 0) {
                    String mspHe = mspHeader.toString();
                    if (mspHe.endsWith(";")) {
                        mspHe = mspHe.substring(0, mspHe.length() - 1);
                    }
                    // The headers array is replaced on request, not appended to.
                    request.headers = new Header[]{new BasicHeader("Msp-Param", mspHe)};
                    // The WeakReference lets request be garbage-collected even while the
                    // PayRequest is still held.
                    msp.requestRef = new WeakReference<MspRequest>(request);
                }
            }
        }
    }

    /**
     * Builds the find-account request with the tid when one exists. Without a tid it stores a new
     * client key on the shared TidInfo instead. The device IMEI and IMSI are included either way.
     */
    public static PayRequest findAccountPayRequest() {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.setUrl(PayConfig.gatewayUrl);
        requestHeader.namespace = "com.alipay.mobilecashier";
        requestHeader.apiName = "/device/findAccount";
        requestHeader.apiVersion = "3.0.0";
        GlobalContext globalContext = GlobalContext.getInstance();
        TidInfo tidInfo = TidInfo.getInstance();
        JSONObject accountParams = new JSONObject();
        try {
            if (!TextUtils.isEmpty(tidInfo.tid)) {
                accountParams.put("", tidInfo.tid);
            } else {
                // This writes to the shared TidInfo, and buildPayRequest later copies
                // tidInfo.clientKey into the user agent.
                tidInfo.clientKey = TidInfo.newClientKey();
            }
            accountParams.put("utdid", globalContext.getUtdid());
            accountParams.put("app_key", "");
            accountParams.put("new_client_key", TidInfo.newClientKey());
            accountParams.put("imei", DeviceInfo.getInstance(globalContext.context).getImei());
            accountParams.put("imsi", DeviceInfo.getInstance(globalContext.context).getImsi());
        } catch (JSONException e) {
        }
        return new PayRequest(requestHeader, accountParams, null);
    }

    /**
     * Sends the launcher's install-shortcut broadcast; if no receiver handles that action, nothing
     * happens.
     */
    public static void addHomeShortcut(Activity activity, int iconId, int iconTitle) {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // duplicate=false asks the receiver not to add a second icon with the same name.
        intent.putExtra("duplicate", false);
        intent.putExtra("android.intent.extra.shortcut.NAME", activity.getString(R.string.shortcut_name));
        intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                Intent.ShortcutIconResource.fromContext(activity.getApplicationContext(), R.drawable.ic_launcher));
        // The shortcut relaunches the calling activity's class through the MAIN action and
        // LAUNCHER category.
        Intent launchIntent = new Intent(activity.getApplicationContext(), activity.getClass());
        launchIntent.setAction("android.intent.action.MAIN");
        launchIntent.addCategory("android.intent.category.LAUNCHER");
        intent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
        activity.sendBroadcast(intent);
    }

    //移除快捷方式
    public static void removeHomeShortcut(Activity activity, int iconId) {
        // Sends the uninstall-shortcut broadcast with a name and a MAIN/LAUNCHER intent for the
        // calling activity's class.
        Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        shortcut.putExtra("android.intent.extra.shortcut.NAME", activity.getString(R.string.app_label));
        Intent shortcutIntent = new Intent(activity.getApplicationContext(), activity.getClass());
        shortcutIntent.setAction("android.intent.action.MAIN");
        shortcutIntent.addCategory("android.intent.category.LAUNCHER");
        shortcut.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
        activity.sendBroadcast(shortcut);
    }

    /**
     * Falls back to "1.0" when the package lookup fails. versionName itself can be null when the
     * manifest declares none.
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            PackageInfo appPackageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = appPackageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0";
        }
        return versionName;
    }

    public static void setLayerPaint(View view, Paint paint) {
        view.setLayerPaint(paint);
    }

    public static int getLayerType(View view) {
        return view.getLayerType();
    }

    /**
     * Returns "" instead of throwing when the key is absent, so callers get a String in that case
     * and the stored type otherwise. A null jsonObject throws NullPointerException.
     */
    public static Object getJsonValue(JSONObject jsonObject, String key) {
        Object value;
        try {
            value = jsonObject.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    /**
     * Returns "" when the device id is null, otherwise the subscriber id, which can itself be
     * null. The null check is made on getDeviceId.
     */
    public static String getSubscriberId() {
        TelephonyManager telephonyManager = (TelephonyManager) KtvApplication.getInstance().getSystemService("phone");
        if (telephonyManager.getDeviceId() == null) {
            return "";
        } else {
            return telephonyManager.getSubscriberId();
        }
    }

    /**
     * Returns "" in place of a null device id; the telephony service is queried twice.
     */
    public static String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) KtvApplication.getInstance().getSystemService("phone");
        if (telephonyManager.getDeviceId() == null) {
            return "";
        } else {
            return telephonyManager.getDeviceId();
        }
    }

    /**
     * Returns "" in place of a null MAC address.
     */
    public static String getMacAddress() {
        WifiManager wifi = (WifiManager) KtvApplication.getInstance().getSystemService("wifi");
        WifiInfo info = wifi.getConnectionInfo();
        if (info.getMacAddress() == null) {
            return "";
        } else {
            return info.getMacAddress();
        }
    }

    /**
     * Joins device id, subscriber id and MAC with no separator. A null subscriber id becomes the
     * text "null" inside the result.
     */
    public static String buildDeviceId() {
        String deviceId = getDeviceId();
        String subscriberId = getSubscriberId();
        String macAddress = getMacAddress();
        String parentId = deviceId + subscriberId + macAddress;
        return parentId;
    }

    public static String formatFloat(float floatdata) {
        // Going through String.valueOf keeps the float's short decimal form, so 1.1f becomes 1.1
        // rather than 1.100000023841858.
        double dbData = Double.parseDouble(String.valueOf(floatdata));
        // At most two decimals, rounded toward negative infinity by FLOOR: 12.349 gives "12.34",
        // 12.0 gives "12" and -1.234 gives "-1.24".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format(dbData);
    }

    /**
     * Builds one display line per room type in list order: the name, an optional "(description)",
     * three spaces, then the price from formatFloat. A null or empty list gives an empty list.
     */
    public static List<String> formatRoomTypeNames(List<RoomTypesForOrder> rooms) {
        List<String> names = new ArrayList<String>();
        if (rooms != null && rooms.size() > 0) {
            for (RoomTypesForOrder room : rooms) {
                if (isNullOrEmpty(room.getDescription())) {
                    names.add(room.getTypeName() + "   " + formatFloat(room.getPrice()) + "");
                } else {
                    names.add(room.getTypeName() + "(" + room.getDescription() + ")   "
                            + formatFloat(room.getPrice()) + "");
                }
            }
        }
        return names;
    }

    /**
     * Keeps only ENABLE or DEFAULT entries and renumbers them: each kept item's index becomes its
     * position in the result, so the indices run 0..n-1 without gaps. The passed items are changed
     * in place.
     */
    public static List<RoomTypesForOrder> selectableRoomTypes(List<RoomTypesForOrder> roomTypes) {
        List<RoomTypesForOrder> rooms = new ArrayList<RoomTypesForOrder>();
        if (roomTypes != null && roomTypes.size() > 0) {
            for (RoomTypesForOrder roomType : roomTypes) {
                if (roomType.isSelected() == RoomTypesForOrder.ESelectStatus.ENABLE
                        || roomType.isSelected() == RoomTypesForOrder.ESelectStatus.DEFAULT) {
                    roomType.setIndex(rooms.size());
                    rooms.add(roomType);
                }
            }
        }
        return rooms;
    }

    /**
     * Returns the first DEFAULT entry, or the first entry of the list when none is DEFAULT. The
     * result is null only for a null or empty list.
     */
    public static RoomTypesForOrder selectDefaultRoomType(List<RoomTypesForOrder> roomTypes) {
        if (roomTypes != null && roomTypes.size() > 0) {
            for (RoomTypesForOrder roomType : roomTypes) {
                if (roomType.isSelected() == RoomTypesForOrder.ESelectStatus.DEFAULT) {
                    return roomType;
                }
            }
            return roomTypes.get(0);
        }
        return null;
    }

    // 判断是否需要默认选中时间
    public static RoomTimeForOrder selectDefaultTimes(RoomTimeForOrder timeResult) {
        // Each of the three lists is searched for its default value, and the first matching
        // position is stored. When nothing matches, that index keeps whatever value it had. A null
        // list throws NullPointerException.
        if (timeResult != null) {
            // 预定日期选择 默认选中动作
            List<String> dates = timeResult.getDates();
            for (int i = 0; i < dates.size(); i++) {
                // equals is called on the list element, so a null element throws, while a null
                // default simply never matches.
                if (dates.get(i).equals(timeResult.getDefaultDate())) {
                    timeResult.setDefaultDateIndex(i);
                    break;
                }
            }
            // 预定时间选择 默认选中动作
            List<String> times = timeResult.getTimes();
            for (int i = 0; i < times.size(); i++) {
                if (times.get(i).equals(timeResult.getDefaultTime())) {
                    timeResult.setDefaultTimeIndex(i);
                    break;
                }
            }
            // 预定时长选择 默认选中动作
            List<String> hours = timeResult.getHours();
            for (int i = 0; i < hours.size(); i++) {
                // The default hour is compared by its String.valueOf text, so a list entry must
                // equal that text exactly; with an int hour 2, "2" matches and "02" does not.
                if (hours.get(i).equals(String.valueOf(timeResult.getDefaultHour()))) {
                    timeResult.setDefaultHourIndex(i);
                    break;
                }
            }

        }
        return timeResult;
    }

    /**
     * 判断是否有文本内容
     *
     * @param value 内容
     * @return 是否为空
     */
    public static boolean isNullOrEmpty(String value) {
        // Only null and "" count as empty; " " does not. The result is the same as isEmptyString.
        boolean result = true;
        if (value != null && !"".equals(value)) {
            result = false;
        }
        return result;
    }


    // 显示错误弹出框
    public static void showErrorDialog(Activity activity, String msg) {
        // A null or empty message falls back to the default bind-failure text from resources.
        if (isEmptyString(msg)) {
            msg = activity.getString(R.string.room_bind_failed_default);
        }
        // Nothing is shown for an activity that is finishing.
        if (!activity.isFinishing()) {
            BaseDialog dialog = new BaseDialog(activity);
            dialog.setTitle("");
            dialog.setMessage(msg);
            dialog.setPositiveButton(activity.getString(R.string.dialog_ok_button), null);
            dialog.setNegativeButton("", null);
            // Closing this dialog in any way triggers RoomBindFailDismissListener.
            dialog.setOnDismissListener(new RoomBindFailDismissListener());
            dialog.show();
        }
    }

    public static void restoreLastComeInNumber(Context context) {
        // When nothing is stored, the session value is left untouched rather than cleared.
        String lastText = getLastComeInNumber(context);
        if (lastText != null) {
            UserSession.lastText = lastText;
        }
    }

    /**
     * Returns true when afterTime's date is at least two calendar days after beforeTime's date,
     * comparing midnight to midnight in the default time zone. For a beforeTime anywhere on day D,
     * afterTime for day D+2 gives true and day D+1 gives false.
     */
    public static boolean isSameDayAfter(long beforeTime, String afterTime) {
        try {
            // 判断两个时间差是否大于两天
            GregorianCalendar calendar = new GregorianCalendar();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and then parsing with yyyy-MM-dd drops the time of day, so beforeTime is
            // cut back to midnight of its own day.
            String beforeTimeStr = dateFormat.format(new Date(beforeTime));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            calendar.setTimeInMillis(sdf.parse(beforeTimeStr).getTime());
            // Field 5 is Calendar.DATE, so this adds two days.
            calendar.add(5, 2);
            GregorianCalendar afterCalendar = new GregorianCalendar();
            SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-MM-dd");
            afterCalendar.setTimeInMillis(afterFormat.parse(afterTime).getTime());
            if (afterCalendar.getTimeInMillis() >= calendar.getTimeInMillis()) {
                return true;
            }
        } catch (ParseException e) {
            // An afterTime that does not parse gives false after the stack trace is printed.
            e.printStackTrace();
        }

        return false;
    }


    public static double parseCirculationRate(long currentCnt, long totalCnt) {
        DecimalFormat df = new DecimalFormat("###.0");
        // Returns 0.0 when totalCnt is 0. Otherwise the percentage uses float division and is
        // formatted to one decimal: 1 of 3 gives about 33.33, formatted as "33.3" and parsed back
        // to 33.3. 0 of 5 formats as ".0", which still parses to 0.0.
        return totalCnt != 0L && !Double.isNaN(currentCnt / totalCnt)
                ? Double.parseDouble(df.format((float) currentCnt / totalCnt * 100.0F)) : 0.0;
    }

    public static CharSequence getClassName2(Object info) {
        return ((AccessibilityNodeInfo) info).getClassName();
    }

    public static CharSequence getContentDescription2(Object info) {
        return ((AccessibilityNodeInfo) info).getContentDescription();
    }

    public static CharSequence getPackageName2(Object info) {
        return ((AccessibilityNodeInfo) info).getPackageName();
    }

    public static boolean isPassword2(Object node) {
        return ((AccessibilityNodeInfo) node).isPassword();
    }

    public static void onInitializeNodeInfo(Object delegate, View host,
                                            Object nodeInfo) {
        ((View.AccessibilityDelegate) delegate)
                .onInitializeAccessibilityNodeInfo(host,
                        (AccessibilityNodeInfo) nodeInfo);
    }

    /**
     * Returns the node to the platform pool; the object must not be touched after this call.
     */
    public static void recycleNodeInfo(Object nodeInfo) {
        ((AccessibilityNodeInfo) nodeInfo).recycle();
    }

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException before the
     * finishing check. This variant uses the two-argument BaseDialog constructor with false.
     */
    public static void showDialogWithView2(Context activity, String msg,
                                           String buttonText, IndexedClickListener btnOneClick) {
        if (!((Activity) activity).isFinishing()) {
            BaseDialog baseDialog = new BaseDialog(activity, false);
            baseDialog.setTitle("");
            baseDialog.setMessage(msg);
            baseDialog.setPositiveButton(buttonText, btnOneClick);
            baseDialog.setNegativeButton("", null);
            baseDialog.show();
        }
    }

    /**
     * Shows a two-button dialog without a finishing check, so callers that may run on a finishing
     * activity check first, as showLoginDialog and showConfirmWithBx do.
     */
    public static void showDialogWithEnd(Context activity,
                                         String msg, String title, String buttonText1,
                                         String buttonText2, IndexedClickListener btnOneClick,
                                         IndexedClickListener btnTwoClick) {
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(title);
        baseDialog.setMessage(msg);
        baseDialog.setPositiveButton(buttonText1, btnOneClick);
        baseDialog.setNegativeButton(buttonText2, btnTwoClick);
        baseDialog.show();
    }

    // + 0.5f是为了四舍五入
    public static int dpToPx(Context context, float dpIn) {
        // 10 dp at density 1.5 gives 15.5, truncated to 15; at density 2.75 it gives 28.0, which
        // stays 28. Negative values round toward zero rather than to the nearest integer.
        return (int) (context.getResources().getDisplayMetrics().density * dpIn + 0.5F);
    }

    public static int dpToPxScaled(Context activity,
                                   float dp) {
        // Uses scaledDensity, which also reflects the user's font-size setting, with the same +0.5
        // rounding as dpToPx.
        return (int) (activity
                .getResources()
                .getDisplayMetrics().scaledDensity * dp + 0.5f);
    }

    public static void showDialogFull(Context activity,
                                      int msg,
                                      int text,
                                      int buttonText1, int buttonText2,
                                      IndexedClickListener btnOneClick,
                                      IndexedClickListener btnTwoClick) {
        // Shows the face-download prompt with the notice title and the download and cancel labels,
        // all from resources. btnOneClick handles the first button; the cancel button has no
        // listener.
        showDialogWithEnd(activity, activity.getString(R.string.face_download_prompt),
                activity.getString(R.string.dialog_title_notice), activity.getString(R.string.face_download_button),
                activity.getString(R.string.dialog_cancel_button), btnOneClick, null);
    }

    public static void showDialogFull(Context activity,
                                      String msg,
                                      String title,
                                      String buttonText1,
                                      String buttonText2,
                                      IndexedClickListener btnOneClick,
                                      IndexedClickListener btnTwoClick) {
        // Same as showDialogWithEnd, but calls setButtonsHighlighted before showing.
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(title);
        baseDialog.setMessage(msg);
        baseDialog.setPositiveButton(buttonText1, btnOneClick);
        baseDialog.setNegativeButton(buttonText2, btnTwoClick);
        baseDialog.setButtonsHighlighted();
        baseDialog.show();
    }

    public static void showBindDialog(Activity activity,
                                      IndexedClickListener btnOneClick) {
        // Shows the dialog only for a live activity with a bound room and at least one preset
        // song; otherwise nothing happens and btnOneClick is never called.
        if (!activity.isFinishing() && UserSession.hasRoom()
                && PresetSongDao.getInstance().count() > 0) {
            // The message puts the preset song count between two fixed text parts.
            showDialogWithEnd(activity, "\u786e\u5b9a\u8981\u5c06\u9884\u8bbe\u7684"
                            + PresetSongDao.getInstance().count()
                            + "\u9996\u6b4c\u52a0\u5165\u5f53\u524d\u6b4c\u5355\u5417\uff1f",
                    "",
                    activity.getString(R.string.dialog_ok_button),
                    activity.getString(R.string.dialog_cancel_button), btnOneClick,
                    null);
        }
    }

    public static void showLeaveDialog(Context activity,
                                       IndexedClickListener btnOneClick) {
        // The cancel button has no listener, so only confirm reaches btnOneClick.
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(R.string.leave_room_title);
        baseDialog.setMessage("\u4f60\u771f\u7684\u8981\u79bb\u5f00\u5305\u53a2\u5417\uff1f");
        baseDialog.setPositiveButton(R.string.dialog_ok_button, btnOneClick);
        baseDialog.setNegativeButton(R.string.leave_room_cancel, null);
        baseDialog.show();
    }

    public static void showConfirmNoCancel(Context activity,
                                           IndexedClickListener btnOneClick,
                                           IndexedClickListener btnTwoClick) {
        // Both buttons get their own listeners.
        showDialogWithEnd(activity, activity.getString(R.string.confirm_continue_message),
                activity.getString(R.string.dialog_title_notice), activity.getString(R.string.continue_button),
                activity.getString(R.string.dialog_cancel_button), btnOneClick, btnTwoClick);
    }

    public static void showLoginDialog(Activity activity) {
        // The first button opens login through LoginActivityClickListener bound to this activity;
        // cancel only closes the dialog.
        if (!activity.isFinishing()) {
            showDialogWithEnd(activity,
                    "\u8be5\u64cd\u4f5c\u9700\u8981\u767b\u5f55\u540e\u624d\u80fd\u7ee7\u7eed,\u662f\u5426\u767b\u5f55?",
                    "",
                    activity.getString(R.string.login_button),
                    activity.getString(R.string.dialog_cancel_button),
                    new LoginActivityClickListener(activity), null);
        }
    }

    public static void showLogoutDialog(Activity activity) {
        // No finishing check is made here, unlike showLoginDialog.
        LogoutClickListener logoutListener = new LogoutClickListener(
                activity);
        showDialogWithEnd(activity, activity.getString(R.string.logout_confirm_message), "",
                activity.getString(R.string.logout_button),
                activity.getString(R.string.dialog_cancel_button), logoutListener,
                null);
    }

    public static void showNetworkDialog(Context activity,
                                         IndexedClickListener btnOneClick,
                                         IndexedClickListener btnTwoClick) {
        // type is -1 without an active network. Otherwise it is 2 for ConnectivityManager type 0
        // (mobile), 1 for type 1 (Wi-Fi) and -1 for any other type.
        int type = -1;
        NetworkInfo networkInfo = NetworkMonitor.getInstance().connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            int mapped = 1;
            int networkType = networkInfo.getType();
            if (networkType == 0) {
                mapped = 2;
            } else if (networkType != 1) {
                mapped = -1;
            }
            type = mapped;
        }
        // Only on mobile data does the user see the warning. With Wi-Fi, another network type or
        // no network at all, btnOneClick runs at once with a null dialog and index 0, so the
        // listener must accept a null first argument.
        if (type == 2) {
            showDialogWithEnd(activity, activity.getString(R.string.mobile_network_play_warning),
                    "",
                    activity.getString(R.string.dialog_ok_button),
                    activity.getString(R.string.dialog_cancel_button),
                    btnOneClick, btnTwoClick);
        } else {
            btnOneClick.onClick(null, 0);
        }
    }

    public static void showConfirmWithContext(Context activity,
                                              ResultCallback callback) {
        // Forwards with silent set to false.
        showBindDialogAuto(activity, false, callback);
    }

    public static void showBindDialogAuto(Context activity, boolean silent,
                                          ResultCallback callback) {
        // For the default user nothing is sent and callback is never called. Otherwise the
        // bindKtvRoom request is sent asynchronously with the stored last room code.
        if (!UserSession.isDefaultUser()) {
            SignedRequest req = new SignedRequest("bindKtvRoom");
            // getLastComeInNumber returns null when no room code was stored.
            req.putString("qrcode", getLastComeInNumber(activity));
            req.putString("", "");
            AppServerClient.sendAsync(req, new SingerUnbindCallback(callback, silent, activity));
        }
    }

    public static void showDialogTwoButtonNearby(Activity activity,
                                                 String text) {
        // The first button goes through PermissionClickListener bound to this activity.
        PermissionClickListener permissionListener = new PermissionClickListener(activity);
        showDialogWithEnd(activity, text, "",
                activity.getString(R.string.go_to_settings_button),
                activity.getString(R.string.dialog_cancel_button), permissionListener,
                null);
    }

    public static void showDialogRes(Context activity,
                                     int res, IndexedClickListener btnOneClick) {
        // The title, message and button text all come from fixed resources.
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(R.string.dialog_title_notice);
        baseDialog.setMessage(R.string.dialog_res_message);
        baseDialog.setPositiveButton(R.string.dialog_ok_button,
                btnOneClick);
        baseDialog.setNegativeButton("", null);
        baseDialog.show();
    }

    public static void showBindPhoneDialog(Activity activity, String bindPhoneNumber) {
        // Inflates the dial tips layout with a null parent and shows the number in its phone
        // TextView. The call button is wired to PhoneCallAction, which holds the same number.
        PhoneCallAction callAction = new PhoneCallAction(bindPhoneNumber, activity);
        BaseDialog baseDialog = new BaseDialog(activity);
        View tipsView = LayoutInflater.from(activity).inflate(R.layout.dial_tips_layout, null);
        ((TextView) tipsView.findViewById(R.id.phone)).setText(bindPhoneNumber);
        baseDialog.setCustomView(tipsView);
        baseDialog.setTitle("");
        baseDialog.setPositiveButton(activity.getString(R.string.call_phone_button),
                callAction);
        baseDialog.setNegativeButton(activity.getString(R.string.dialog_cancel_button), null);
        baseDialog.show();
    }


    /**
     * Derives a 128-bit AES key from a SecureRandom seeded with passwd. The key bytes depend on
     * how the requested provider treats a seed supplied before first use, and encryptAes and
     * decryptAes only match when it returns the same key for the same password.
     */
    public static byte[] generateAesKey(byte[] passwd) throws NoSuchAlgorithmException,
            NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        SecureRandom secureRandom = SecureRandom.getInstance("", "Crypto");
        secureRandom.setSeed(passwd);
        keyGenerator.init(128, secureRandom);
        return keyGenerator.generateKey().getEncoded();
    }


    public static CacheKtvEntity getCachedKtvList() {
        // Reads the object that saveNearbyKtvList writes under "cache_ktvEntityList"; the two key
        // strings must stay identical.
        return PreferencesCache.getInstance().getCachedObject(
                "cache_ktvEntityList", CacheKtvEntity.class);
    }

    public static void saveNearbyKtvList(List<NearbyKtvInfo> nearbyKtvInfos) {
        CacheKtvEntity cacheKtvEntity = new CacheKtvEntity();
        cacheKtvEntity.setNearbyKtvInfo(nearbyKtvInfos);
        PreferencesCache.getInstance().saveObjectWithKey(
                "cache_ktvEntityList", cacheKtvEntity);
    }

    public static void saveRoomInfo(RoomInfo info) {
        // A null info is ignored, so it cannot clear a previously saved room.
        if (null == info)
            return;
        PreferencesCache.getInstance().saveObject(info);
    }

    public static int indexOfNearbyKtv(List<NearbyKtvPosterItem> ktvs, NearbyKtvInfo target) {
        // Linear search by ktvCode through each poster's ktvInfo; -1 for no match or an empty
        // list. target.ktvCode must be non-null, or equals throws.
        int res = -1;
        if (null != ktvs && ktvs.size() > 0) {
            for (int i = 0; i < ktvs.size(); i++) {
                if (target.ktvCode.equals(ktvs.get(i).poster.ktvInfo.ktvCode)) {
                    res = i;
                    break;
                }
            }
        }
        return res;
    }

    public static int indexOfNearbyKtvByCode(List<NearbyKtvInfo> ktvs, NearbyKtvInfo target) {
        // Same search as indexOfNearbyKtv, over plain NearbyKtvInfo items.
        int res = -1;
        if (null != ktvs && ktvs.size() > 0) {
            for (int i = 0; i < ktvs.size(); i++) {
                if (target.ktvCode.equals(ktvs.get(i).ktvCode)) {
                    res = i;
                    break;
                }
            }
        }
        return res;
    }

    public static ArrayList<NearbyKtvInfo> extractNearbyKtvInfos(List<NearbyKtvPosterItem> data) {
        // Unwraps each poster's ktvInfo and stamps its index with its position in the result; the
        // existing objects are changed, not copied.
        ArrayList<NearbyKtvInfo> extractKtvs = new ArrayList<NearbyKtvInfo>();
        if (null != data && data.size() > 0) {
            for (NearbyKtvPosterItem ktvItem : data) {
                NearbyKtvInfo ktv = ktvItem.poster.ktvInfo;
                ktv.setIndex(extractKtvs.size());
                extractKtvs.add(ktv);
            }
        }
        return extractKtvs;
    }

    public static List<String> nearbyKtvNames(ArrayList<NearbyKtvInfo> nearbyKtvInfos) {
        List<String> names = new ArrayList<String>();
        if (null != nearbyKtvInfos && nearbyKtvInfos.size() > 0) {
            for (NearbyKtvInfo ktvInfo : nearbyKtvInfos) {
                names.add(ktvInfo.name);
            }
        }
        return names;
    }

    public static void showSongMenu(Activity activity, View anchorView,
                                    SingerTextInfo info, SongCategory songCategory) {
        // Full song menu with pick, peak, add-to-preset and history entries, anchored at
        // anchorView, with the given category as entry and no action listener.
        PickSongMenu songMenu = new PickSongMenu(
                activity, info);
        songMenu.anchorView = anchorView;
        songMenu.menuTypes = new EPsMenuType[]{
                EPsMenuType.PICK_SONG, EPsMenuType.PEAK_SONG,
                EPsMenuType.PRE_SET_SONG_ADD, EPsMenuType.SING_HISTORY};
        songMenu.menuEntry = songCategory;
        songMenu.listener = null;
        songMenu.show2();
    }

    public static void showSongMenuPicks(Activity activity,
                                         View anchorView, SingerTextInfo info,
                                         MenuActionListener actionListener) {
        // Reduced menu with only pick and peak, and a listener for the chosen action.
        PickSongMenu songMenu = new PickSongMenu(
                activity, info);
        songMenu.anchorView = anchorView;
        songMenu.menuTypes = new EPsMenuType[]{
                EPsMenuType.PICK_SONG, EPsMenuType.PEAK_SONG};
        songMenu.listener = actionListener;
        songMenu.show2();
    }

    public static void showSongMenuWithCallback(Activity activity, View anchorView,
                                                SingerTextInfo info, MenuActionListener actionListener) {
        // History variant: adds the delete-history entry and uses a new HistorySongCategory as
        // entry.
        PickSongMenu songMenu = new PickSongMenu(
                activity, info);
        songMenu.anchorView = anchorView;
        songMenu.menuTypes = new EPsMenuType[]{
                EPsMenuType.PICK_SONG, EPsMenuType.PEAK_SONG,
                EPsMenuType.PRE_SET_SONG_ADD, EPsMenuType.DEL_HIST_SONG, EPsMenuType.SING_HISTORY};
        songMenu.menuEntry = new HistorySongCategory();
        songMenu.listener = actionListener;
        songMenu.show2();
    }

    public static List<PsMenuItem> createMenuItems(
            Context context, SingerTextInfo info,
            EPsMenuType[] menuTypes) {
        // Turns each menu type into its item in array order. A type with no case adds nothing, and
        // duplicates in the array give duplicate items. A null array throws at length.
        int len = menuTypes.length;
        EPsMenuType[] typeArray = menuTypes;
        ArrayList<PsMenuItem> menuItems = new ArrayList<PsMenuItem>();
        for (int index = 0; index < len; index++) {
            EPsMenuType menuType = typeArray[index];
            switch (menuType) {
                case PEAK_SONG:
                    menuItems.add(new PeakSongMenuItem(
                            context, info));
                    break;
                case DEL_HIST_SONG:
                    menuItems.add(new DeleteHistoryItem(
                            context, info));
                    break;
                case PICK_SONG:
                    menuItems.add(new PickSongMenuItem(
                            context, info));
                    break;
                case SING_HISTORY:
                    menuItems.add(new SingHistoryMenuItem(
                            context, info));
                    break;
                case DEL_SEL_SONG:
                    menuItems.add(new DeleteSelItem(context,
                            info));
                    break;
                case CONTEST_PICK_SONG:
                    menuItems.add(new ContestPickItem(context,
                            info));
                    break;
                case SEL_PEAK_SONG:
                    menuItems.add(new SelPeakSongMenuItem(
                            context, info));
                    break;
                case PRE_SET_SONG_ADD:
                    menuItems.add(new PreSetAddMenuItem(
                            context, info));
                    break;
                case PRE_SET_SONG_DEL:
                    menuItems.add(new PreSetDelMenuItem(
                            context, info));
                    break;
                case PRE_SET_SONG_PEAK:
                    menuItems.add(new PreSetPeakMenuItem(
                            context, info));
                    break;
                default:
                    break;
            }
        }
        return menuItems;
    }

    public static void showSelSongMenu(Activity activity,
                                       SingerTextInfo info, MenuActionListener actionListener,
                                       boolean showPeak) {
        // Offers peak and delete for a selected song, with no anchor view set.
        PickSongMenu songMenu = new PickSongMenu(
                activity, info);
        songMenu.listener = actionListener;
        EPsMenuType types[] = new EPsMenuType[2];
        types[0] = EPsMenuType.SEL_PEAK_SONG;
        types[1] = EPsMenuType.DEL_SEL_SONG;
        songMenu.menuTypes = types;
        songMenu.show2();
    }

    public static void showContestMenu(Activity activity,
                                       SingerTextInfo info, MenuActionListener actionListener) {
        // Offers contest pick and history.
        PickSongMenu songMenu = new PickSongMenu(
                activity, info);
        EPsMenuType types[] = new EPsMenuType[2];
        types[0] = EPsMenuType.CONTEST_PICK_SONG;
        types[1] = EPsMenuType.SING_HISTORY;
        songMenu.menuTypes = types;
        songMenu.listener = actionListener;
        songMenu.show2();
    }

    public static void showPreSetMenu(Activity activity,
                                      SingerTextInfo info, int index, MenuActionListener actionListener) {
        // index is stored as the menu's position before showing.
        PickSongMenu songMenu = new PickSongMenu(
                activity, info);
        EPsMenuType types[] = new EPsMenuType[2];
        types[0] = EPsMenuType.PRE_SET_SONG_PEAK;
        types[1] = EPsMenuType.PRE_SET_SONG_DEL;
        songMenu.menuTypes = types;
        songMenu.listener = actionListener;
        songMenu.position = index;
        songMenu.show2();
    }

    public static Object createDelegate(AccessibilityDelegateBridge delegate) {
        // Returned as Object, like the other delegate helpers here that take untyped delegates.
        AccessibilityDelegateImpl delegateImpl = new AccessibilityDelegateImpl(delegate);
        return delegateImpl;
    }

    public static Object createDelegateWrapper(AccessibilityDelegateJbBridge delegate) {
        AccessibilityDelegateJbImpl delegateImpl = new AccessibilityDelegateJbImpl(
                delegate);
        return delegateImpl;
    }

    public static boolean isCheckable2(Object info) {
        return ((AccessibilityNodeInfo) info).isCheckable();
    }

    public static boolean isClickable2(Object info) {
        return ((AccessibilityNodeInfo) info).isClickable();
    }

    public static boolean isEnabled2(Object info) {
        return ((AccessibilityNodeInfo) info).isEnabled();
    }

    public static boolean isFocusable2(Object info) {
        return ((AccessibilityNodeInfo) info).isFocusable();
    }

    public static boolean isFocused2(Object info) {
        return ((AccessibilityNodeInfo) info).isFocused();
    }

    public static boolean isLongClickable2(Object info) {
        return ((AccessibilityNodeInfo) info).isLongClickable();
    }

    public static boolean isSelected2(Object info) {
        return ((AccessibilityNodeInfo) info).isSelected();
    }

    /**
     * Adds childView as a child of this node in the accessibility tree.
     */
    public static void addChildView(Object info, View childView) {
        ((AccessibilityNodeInfo) info).addChild(childView);
    }

    public static void setPackageName2(Object info, CharSequence packageName) {
        ((AccessibilityNodeInfo) info).setPackageName(packageName);
    }

    public static boolean onRequestSendAccessibilityEvent2(Object delegate,
                                                           ViewGroup viewGroup, View child, AccessibilityEvent event) {
        // The return value decides whether the child's event continues up to the parent.
        return ((View.AccessibilityDelegate) delegate).onRequestSendAccessibilityEvent(viewGroup, child, event);
    }

    public static void setVisibleToUser2(Object info, boolean visibleToUser) {
        ((AccessibilityNodeInfo) info).setVisibleToUser(visibleToUser);
    }

    public static Object getAccessibilityNodeProvider2(Object delegate, View host) {
        // Can return null when the delegate supplies no node provider.
        return ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(host);
    }

    public static void onPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onPopulateAccessibilityEvent(host, event);
    }

    /**
     * Reads a response body as text. A non-200 status or a missing body raises an error, a gzip
     * body is inflated, and the charset defaults to UTF-8. Any Exception raised in the inner block
     * ends up as a NetErrorException without a message, and the outer catch passes every throwable
     * on unchanged through rethrow.
     */
    public static String readResponseBody(HttpResponse httpResponse) {
        try {
            StatusLine statusLine = httpResponse.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            HttpEntity httpEntity = httpResponse.getEntity();
            InputStream contentStream = null;
            try {
                contentStream = httpEntity.getContent();
                // A 200 with no content stream is treated as an error too.
                if ((statusLine.getStatusCode() != 200)
                        || (contentStream == null))
                    throw new NetErrorException(statusCode + " "
                            + statusLine.getReasonPhrase());
                Header encodingHeader = httpEntity.getContentEncoding();
                // Only the Content-Encoding header decides; a gzip body without that header is
                // decoded as text directly.
                if (encodingHeader != null && encodingHeader.getValue().contains("gzip")) {
                    contentStream = new GZIPInputStream(contentStream);
                }
                // A negative length means unknown (for example chunked) and falls back to a
                // 4096-char starting buffer. CharArrayBuffer grows as needed in both cases.
                int contentLength = (int) httpEntity.getContentLength();
                int capacity = contentLength < 0 ? 4096 : contentLength;
                String contentCharSet = EntityUtils
                        .getContentCharSet(httpEntity);
                String charSet = contentCharSet == null ? "UTF-8" : contentCharSet;

                Reader charReader = new InputStreamReader(
                        contentStream, charSet);
                CharArrayBuffer buffer = new CharArrayBuffer(capacity);
                char[] tmp = new char[1024];
                while (true) {
                    int readCount = charReader.read(tmp);
                    if (readCount == -1) {
                        // End of stream returns the text gathered so far; the finally block still
                        // closes the stream.
                        return buffer.toString();
                    }
                    buffer.append(tmp, 0, readCount);
                }
            } catch (Exception error) {
                throw new NetErrorException();
            } finally {
                // Close errors are swallowed. If getContent threw, contentStream is still null,
                // and the NullPointerException from close is swallowed as well.
                try {
                    contentStream.close();
                } catch (Exception closeError) {
                }
            }
        } catch (Throwable t) {
            // rethrow erases the checked type, so this method can pass NetErrorException out
            // without declaring it.
            throw rethrow(t);
        }
    }

    public static void bindKtvRoomByFlag(String roomFlg, Activity activity,
                                         ResultCallback callback, boolean isProxy) {
        // Asynchronous bind without a logic listener.
        bindKtvRoomFull(roomFlg, activity, callback, isProxy, null);
    }

    public static void bindKtvRoomFull(String roomFlg, Activity activity,
                                       ResultCallback callback, boolean isProxy,
                                       IBindRoomLogicListener logicListener) {
        // activeFlag goes false before the request is sent, and this method returns without
        // restoring it.
        UserSession.activeFlag = false;
        SignedRequest req = new SignedRequest("bindKtvRoom");
        req.putString("qrcode", roomFlg);
        req.putString("", "YES");
        // The scanned code is saved as room_number before the server answers, so it is stored even
        // when binding then fails.
        saveRoomNumber(roomFlg);
        AppServerClient.sendAsync(req, new BindKtvRoomCallback(roomFlg,
                activity, callback, isProxy, logicListener));
    }

    /**
     * Synchronous bind: blocks until AppServerClient.sendSync returns, then handles the result
     * codes itself.
     */
    public static void bindKtvRoomNoCancel(String roomFlg, Activity activity,
                                           ResultCallback callback, boolean isProxy) {
        UserSession.activeFlag = false;
        SignedRequest req = new SignedRequest("bindKtvRoom");
        req.putString("qrcode", roomFlg);
        req.putString("", "YES");
        saveRoomNumber(roomFlg);
        BaseResultJson entity = AppServerClient.sendSync(req);
        // Code 100 is success. The code is remembered as the last one entered, the body is parsed
        // into a RoomInfo with its qrcode set, the room is stored in the session and in
        // preferences, and the current song is requested.
        if (entity.code == 100) {
            saveLastComeInNumber(roomFlg);
            RoomInfo room = JSON.parseObject(entity.body, RoomInfo.class);
            room.qrcode = roomFlg;
            UserSession.currentRoom = room;
            saveRoomInfo(room);
            requestNowSong(room.ktvCode, room.roomCode, activity, callback,
                    false);
        } else if (entity.code == 105) {
            // Code 105 resets the current singer but keeps the bound room and the remembered code.
            UserSession.nowSinger = new NowSingerInfo();
            showErrorDialog(activity, entity.message);
            if (null != callback) {
                callback.onResult("YES", false);
            }
        } else if (entity.code == 108
                || entity.code == 109
                || entity.code == 112) {
            // Codes 108, 109 and 112 also drop the room and the remembered code, so
            // restoreLastComeInNumber and showBindDialogAuto find nothing to reuse.
            UserSession.clearRoom();
            clearLastComeInNumber();
            UserSession.nowSinger = new NowSingerInfo();
            showErrorDialog(activity, entity.message);
            if (null != callback) {
                callback.onResult("YES", false);
            }
        } else {
            // Any other code only shows the message. Every failure path calls back with ("YES",
            // false) when a callback is given.
            showErrorDialog(activity, entity.message);
            if (null != callback) {
                callback.onResult("YES", false);
            }
        }
        // Restored on every path that returns normally; an exception thrown above leaves
        // activeFlag false.
        UserSession.activeFlag = true;
    }

    public static void showDialogWithTitle(Context activity,
                                           String text,
                                           IndexedClickListener btnOneClick) {
        // Compact layout variant with only the OK button wired to btnOneClick.
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setCompactLayout();
        baseDialog.setTitle("");
        baseDialog.setMessage(text);
        baseDialog.setPositiveButton(R.string.dialog_ok_button, btnOneClick);
        baseDialog.setNegativeButton("", null);
        baseDialog.show();
    }

    public static void showDialogWithTitleTwo(String roomFlag, Activity activity, ResultCallback callback) {
        // Shows no dialog: it starts an asynchronous bind with isProxy false.
        bindKtvRoomByFlag(roomFlag, activity, callback, false);
    }

    public static void showDialogWithResources(Context activity,
                                               String message,
                                               IndexedClickListener listener) {
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle(R.string.dialog_title_notice);
        baseDialog.setMessage(message);
        baseDialog.setPositiveButton(R.string.dialog_ok_button,
                listener);
        baseDialog.setNegativeButton("", null);
        baseDialog.show();
    }

    public static void showDialogNoButton(Context activity, String title, String buttonText, IndexedClickListener btnOneClick) {
        // The finishing check applies only when the context is an Activity; any other Context
        // still attempts to show the dialog.
        if (((activity instanceof Activity)) && ((Activity) activity).isFinishing())
            return;
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle("");
        baseDialog.setMessage(title);
        baseDialog.setPositiveButton(buttonText, btnOneClick);
        baseDialog.setNegativeButton("", null);
        baseDialog.show();
    }

    public static void showDialogNoCancel(Context activity,
                                          String msg, String titleText,
                                          String btnOneText,
                                          String btnTwoText,
                                          IndexedClickListener btnOneclick,
                                          IndexedClickListener btnTwoClick) {
        // The context is cast to Activity, so any other Context throws ClassCastException.
        if (!((Activity) activity).isFinishing()) {
            BaseDialog baseDialog = new BaseDialog(activity, false);
            baseDialog.setDismissible(false);
            baseDialog.setTitle(null);
            baseDialog.setMessage(msg);
            baseDialog.setPositiveButton(btnOneText,
                    btnOneclick);
            baseDialog.setNegativeButton(btnTwoText,
                    btnTwoClick);
            baseDialog.show();
        }
    }

    public static void showConfirmWithBx(Activity activity,
                                         IndexedClickListener btnOneClick) {
        // Nothing is shown for a finishing activity.
        if (!activity.isFinishing()) {
            showDialogWithEnd(activity,
                    activity.getString(R.string.confirm_room_action_message), "",
                    activity.getString(R.string.dialog_ok_button),
                    activity.getString(R.string.dialog_cancel_button),
                    btnOneClick, null);
        }
    }

    public static void showShareChooser(Context activity, DialogActionListener iconClick) {
        ShareChooserDialog chooserDialog = new ShareChooserDialog(activity, iconClick);
        chooserDialog.show();
    }

    public static IWeiboShareAPI getWeiboApi() {
        return weiboApi;
    }

    public static void registerWeiboApp(Context appContext) {
        // Replaces any earlier weiboApi with a new instance bound to the configured app key and
        // registers it with the share SDK.
        String appKey = ShareConfig.WEIBO_APP_KEY;
        IWeiboShareAPI iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(
                appContext, appKey);
        weiboApi = iWeiboShareAPI;
        iWeiboShareAPI.registerApp();
    }

    public static void saveWeiboToken(Context mContext, Oauth2AccessToken token) {
        if (null != mContext && null != token) {
            // Mode 32768 is Context.MODE_APPEND. clearWeiboPrefs and loadWeiboToken use the same
            // file name and mode.
            SharedPreferences pref = mContext.getSharedPreferences(
                    "com_weibo_sdk_android", 32768);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("uid", token.getUid());
            editor.putString("access_token", token.getToken());
            editor.putString("refresh_token", token.getRefreshToken());
            // Stores the expiry time returned by getExpiresTime under the key expires_in, which
            // loadWeiboToken reads back.
            editor.putLong("expires_in", token.getExpiresTime());
            editor.commit();
        }
    }

    public static void clearWeiboPrefs(Context mContext) {
        if (null != mContext) {
            SharedPreferences pref = mContext.getSharedPreferences(
                    "com_weibo_sdk_android", 32768);
            SharedPreferences.Editor editor = pref.edit();
            // Clears every key in the file, not only the four written by saveWeiboToken.
            editor.clear();
            editor.commit();
        }
    }

    public static Oauth2AccessToken loadWeiboToken(Context context) {
        // Returns a token even when nothing was saved, filled with empty strings and expiry 0;
        // only a null context gives null.
        Oauth2AccessToken token = null;
        if (null != context) {
            token = new Oauth2AccessToken();
            SharedPreferences pref = context.getSharedPreferences(
                    "com_weibo_sdk_android", 32768);
            token.setUid(pref.getString("uid", ""));
            token.setToken(pref.getString("access_token", ""));
            token.setRefreshToken(pref.getString("refresh_token", ""));
            token.setExpiresTime(pref.getLong("expires_in", 0L));
        }
        return token;
    }

    public static void clearWeiboApi() {
        weiboApi = null;
    }

    public static int getExifRotation(String path) {
        // Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the three rotate
        // values, and 0 for normal, mirrored, absent or unreadable orientation.
        int rotation = 0;
        ExifInterface rotationInterface;
        try {
            rotationInterface = new ExifInterface(path);
            switch (rotationInterface.getAttributeInt("Orientation",
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Finds the largest integer n with n * dstWidth not above the longer source side, and never
     * less than 1. A 4000×3000 source with dstWidth 800 gives 5, since 5 * 800 = 4000 is not
     * greater; 1000×600 gives 1.
     */
    public static int calcSampleSize(int srcWidth, int srcHeight,
                                     int dstWidth) {
        int maxSideLen = Math.max(srcWidth, srcHeight);
        int sampleSize;
        // With dstWidth 0 the test never passes, so the loop runs until sampleSize reaches
        // Integer.MAX_VALUE, and that value is returned.
        for (sampleSize = 1; sampleSize < Integer.MAX_VALUE; sampleSize++) {
            if (sampleSize * dstWidth > maxSideLen) {
                sampleSize--;
                break;
            }
        }

        // A source smaller than dstWidth leaves n at 0, which is raised to 1.
        return sampleSize <= 0 ? 1 : sampleSize;
    }

    public static boolean ensureDirectory(String path) {
        // Returns true whenever the path is non-empty and external storage is available, even if
        // mkdirs fails. It returns false for an empty path or unavailable storage.
        if (!isEmptyString(path)) {
            File directory = new File(path);
            if (SDCardManager.isAvailable()) {
                if (directory.isDirectory()) {
                    return true;
                }
                directory.mkdirs();
                return true;
            }
        }
        return false;
    }

    /**
     * Only an image under 300 px on both sides is scaled, enlarged so its longer side becomes 300:
     * 150×100 becomes 300×200. Larger images keep their size. With an identity matrix,
     * createBitmap can return the source itself.
     */
    public static Bitmap scaleBitmap(Bitmap originalBitmap, int maxWidth) {
        if (originalBitmap == null)
            return null;
        Matrix scaleMatrix = new Matrix();
        float length = 300.0F;
        if (originalBitmap.getWidth() < length
                && originalBitmap.getHeight() < length) {
            float scale;
            if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                scale = length / originalBitmap.getWidth();
            } else {
                scale = length / originalBitmap.getHeight();
            }
            scaleMatrix.postScale(scale, scale);
        }
        return Bitmap.createBitmap(originalBitmap, 0, 0,
                originalBitmap.getWidth(), originalBitmap.getHeight(),
                scaleMatrix, false);
    }

    public static Bitmap loadScaledBitmap(String sourcePath, int maxWidth) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // The first decode only reads the dimensions into outWidth and outHeight, without
        // allocating pixels.
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, decodeOptions);
        // The sample size comes from calcSampleSize against 800. The decoder may round it down to
        // a power of two, so the decoded image can still exceed 800.
        decodeOptions.inSampleSize = calcSampleSize(decodeOptions.outWidth, decodeOptions.outHeight,
                800);
        decodeOptions.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, decodeOptions);
        Matrix matrix = new Matrix();
        // If either side is still above 800, buildOptions gives a scale that makes the longer side
        // 800, so 1600×1200 becomes 800×600.
        if (bitmap.getWidth() > 800 || bitmap.getHeight() > 800) {
            BitmapFactory.Options options = buildOptions(bitmap.getWidth(),
                    bitmap.getHeight(), 800);
            matrix.postScale((float) options.outWidth / bitmap.getWidth(),
                    (float) options.outHeight / bitmap.getHeight());
        }
        // The EXIF rotation is applied after the scale in the same matrix, so a photo stored
        // sideways comes back upright.
        matrix.postRotate(getExifRotation(sourcePath));
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Crops the largest centred region with a 4:3 width-to-height ratio and writes it as JPEG at
     * quality 90. A zero or negative size returns without writing anything.
     */
    public static void saveCenteredJpeg(Bitmap sourceBitmap, String outputPath) throws IOException {
        float bmpWidth = sourceBitmap.getWidth();
        float bmpHeight = sourceBitmap.getHeight();
        if ((bmpWidth <= 0) || (bmpHeight <= 0)) {
            return;
        }
        float cropHeight;
        float cropWidth;
        // Images at least three quarters as tall as they are wide keep the full width and take
        // height 0.75w: 400×400 gives 400×300 from y = 50. Wider images keep the full height and
        // take width 1.33h: 1000×300 gives 399×300 from x = 300.
        if (bmpWidth * 0.75f <= bmpHeight) {
            cropHeight = 0.75f * bmpWidth;
            cropWidth = bmpWidth;
        } else {
            cropWidth = 1.33f * bmpHeight;
            cropHeight = bmpHeight;
        }
        Bitmap croppedBitmap = Bitmap.createBitmap(sourceBitmap,
                (int) (bmpWidth / 2.0F - cropWidth / 2.0F),
                (int) (bmpHeight / 2.0F - cropHeight / 2.0F), (int) cropWidth,
                (int) cropHeight);
        File outputFile = new File(outputPath);
        // The parent directory must already exist; only the file itself is created.
        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }
        FileOutputStream outputStream = new FileOutputStream(outputFile);

        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        MemoryWatcher.check();
        if (croppedBitmap != null) {
            croppedBitmap.recycle();
        }
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Entry point for the XML map format written by writeMapXml. The root element must be a map,
     * or the HashMap cast fails with ClassCastException. The null encoding lets the parser detect
     * the document's own encoding.
     */
    public static HashMap readMapXml(
            InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        // new String[1] is the slot that parseElement fills with each element's name attribute;
        // the root's own name is discarded.
        return (HashMap) parseValue(parser, new String[1]);
    }


    /**
     * A null list writes an empty null element without a name attribute. Elements are written
     * without names, in list order.
     */
    public static void writeListXml(List value, String name, XmlSerializer out)
            throws IOException {
        if (value == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }

        out.startTag(null, "list");
        if (name != null) {
            out.attribute(null, "name", name);
        }

        int size = value.size();
        for (int i1 = 0; i1 < size; i1++) {
            writeValueXml(value.get(i1), null, out);
        }

        out.endTag(null, "list");
    }

    /**
     * Keys are cast to String, so a map with non-String keys throws ClassCastException. Entries
     * are written in the map's iteration order.
     */
    public static void writeMapEntries(Map val, String name, XmlSerializer out) throws IOException {
        if (val == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }

        Iterator entryIterator = val.entrySet().iterator();
        out.startTag(null, "map");
        if (name != null) {
            out.attribute(null, "name", name);
        }

        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            writeValueXml(entry.getValue(), (String) entry.getKey(), out);
        }

        out.endTag(null, "map");
    }

    /**
     * Writes a complete standalone UTF-8 document whose root is an unnamed map element.
     * endDocument closes open tags and flushes the output.
     */
    public static void writeMapXml(Map val, OutputStream out) throws IOException {
        XmlSerializer serializer = new FastXmlSerializer();
        serializer.setOutput(out, "utf-8");
        serializer.startDocument(null, true);
        serializer.setFeature("", true);
        writeMapEntries(val, null, serializer);
        serializer.endDocument();
    }

    /**
     * Writes num as the length and one item per element with a value attribute; parseIntArray
     * sizes its array from num.
     */
    public static void writeIntArrayXml(int[] value, String name, XmlSerializer out) throws IOException {
        if (value == null) {
            out.startTag(null, "null");
            out.endTag(null, "null");
            return;
        }
        out.startTag(null, "int-array");
        if (name != null) {
            out.attribute(null, "name", name);
        }

        final int N = value.length;
        out.attribute(null, "num", Integer.toString(N));

        for (int i = 0; i < N; i++) {
            out.startTag(null, "item");
            out.attribute(null, "value", Integer.toString(value[i]));
            out.endTag(null, "item");
        }

        out.endTag(null, "int-array");
    }

    /**
     * Dispatches on the runtime type. null, String and other CharSequence, byte[] as hex text,
     * int[], Map, List and five boxed scalar types each get their own element, and any other type
     * throws RuntimeException. Map and List recurse back here for every value.
     */
    public static void writeValueXml(Object value, String name,
                                     XmlSerializer out) throws IOException {
        String typeStr;
        // Unlike the other null writers, this one keeps the name attribute, so a null map value
        // can be read back under its key.
        if (value == null) {
            out.startTag(null, "null");
            if (name != null) {
                out.attribute(null, "name", name);
            }
            out.endTag(null, "null");
            return;
        } else if (value instanceof String) {
            out.startTag(null, "string");
            if (name != null) {
                out.attribute(null, "name", name);
            }
            out.text(value.toString());
            out.endTag(null, "string");
            return;
        } else if (value instanceof Integer) {
            // The scalar branches only choose a tag name. They fall through to the shared tail at
            // the end, which stores value.toString() in a value attribute.
            typeStr = "";
        } else if (value instanceof Long) {
            typeStr = "";
        } else if (value instanceof Float) {
            typeStr = "";
        } else if (value instanceof Double) {
            typeStr = "";
        } else if (value instanceof Boolean) {
            typeStr = "";
        } else if (value instanceof byte[]) {
            byte[] valueBytes = (byte[]) value;
            if (valueBytes == null) {
                out.startTag(null, "null");
                out.endTag(null, "null");
                return;
            }
            out.startTag(null, "byte-array");
            if (name != null) {
                out.attribute(null, "name", name);
            }

            final int byteCount = valueBytes.length;
            out.attribute(null, "num", Integer.toString(byteCount));

            // Each byte becomes two lowercase hex digits, high nibble first. 0x3F gives "3f", and
            // -1 gives "ff" because the shifted value is masked with 0xf.
            StringBuilder sb = new StringBuilder(valueBytes.length * 2);
            for (int i1 = 0; i1 < byteCount; i1++) {
                byte b = valueBytes[i1];
                int high = b >> 4 & 0xf;
                // Adding 97 and subtracting 10 maps 10..15 to 'a'..'f'; adding 48 maps 0..9 to
                // '0'..'9'.
                if (high >= 10) {
                    high += 97;
                    high -= 10;
                } else {
                    high += 48;
                }
                sb.append((char) high);
                int low = b & 0xf;
                if (low >= 10) {
                    low += 97;
                    low -= 10;
                } else {
                    low += 48;
                }
                sb.append((char) low);
            }
            out.text(sb.toString());

            out.endTag(null, "byte-array");
            return;
        } else if (value instanceof int[]) {
            writeIntArrayXml((int[]) value, name, out);
            return;
        } else if (value instanceof Map) {
            writeMapEntries((Map) value, name, out);
            return;
        } else if (value instanceof List) {
            writeListXml((List) value, name, out);
            return;
        } else if (value instanceof CharSequence) {
            out.startTag(null, "string");
            if (name != null) {
                out.attribute(null, "name", name);
            }
            out.text(value.toString());
            out.endTag(null, "string");
            return;
        } else {
            throw new RuntimeException("writeValueXml: unable to write value "
                    + value);
        }

        // Shared tail for the boxed scalars; every other branch has already returned.
        out.startTag(null, typeStr);
        if (name != null) {
            out.attribute(null, "name", name);
        }
        out.attribute(null, "value", value.toString());
        out.endTag(null, typeStr);
    }

    /**
     * Moves forward to the first start tag and parses that element. An end tag, text or end of
     * document met first throws XmlPullParserException.
     */
    public static Object parseValue(XmlPullParser parser, String[] name) throws IOException,
            XmlPullParserException {
        int eventType = parser.getEventType();
        while (true) {
            if (eventType == XmlPullParser.START_TAG) {
                return parseElement(parser, name);
            } else if (eventType == XmlPullParser.END_TAG) {
                throw new XmlPullParserException(
                        "Unexpected end tag at: " + parser.getName());
            } else if (eventType == XmlPullParser.TEXT) {
                throw new XmlPullParserException(
                        "Unexpected text: " + parser.getText());
            }
            // Any exception from next() is rethrown as XmlPullParserException naming the current
            // tag, without the original cause.
            try {
                eventType = parser.next();
            } catch (Exception e) {
                throw new XmlPullParserException(
                        "Unexpected call next(): " + parser.getName());
            }
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException(
                        "Unexpected end of document");
            }
        }
    }

    /**
     * Parses the element at the current start tag and stores its name attribute in name[0] just
     * before returning. A caller must read name[0] right after the call, before the next element
     * overwrites it.
     */
    public static Object parseElement(XmlPullParser parser, String[] name) throws IOException,
            XmlPullParserException {
        Object res = null;
        // The name is read while the start tag is still the current event, before the parser moves
        // on.
        String valueName = parser.getAttributeValue(null, "name");
        String tagName = parser.getName();

        if (tagName.equals("null")) {
            res = null;
        } else if (tagName.equals("string")) {
            String value = "";
            while (true) {
                int eventType = parser.next();
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    throw new XmlPullParserException(
                            "Unexpected end of document in <string>");
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("string")) {
                        name[0] = valueName;
                        return value;
                    }
                    throw new XmlPullParserException(
                            "Unexpected end tag in <string>: " + parser.getName());
                } else if (eventType == XmlPullParser.TEXT) {
                    value += parser.getText();
                } else if (eventType == XmlPullParser.START_TAG) {
                    throw new XmlPullParserException(
                            "Unexpected start tag in <string>: " + parser.getName());
                }
            }
        } else if (tagName.equals("int")) {
            // Scalar values come from the value attribute, and a missing or non-numeric value
            // makes Integer.parseInt throw NumberFormatException here.
            res = Integer.parseInt(parser.getAttributeValue(null, "value"));
        } else if (tagName.equals("long")) {
            res = Long.valueOf(parser.getAttributeValue(null, "value"));
        } else if (tagName.equals("float")) {
            res = new Float(parser.getAttributeValue(null, "value"));
        } else if (tagName.equals("double")) {
            res = new Double(parser.getAttributeValue(null, "value"));
        } else if (tagName.equals("boolean")) {
            // Boolean.valueOf treats anything other than "true" (ignoring case), including a
            // missing attribute, as false.
            res = Boolean.valueOf(parser.getAttributeValue(null, "value"));
        } else if (tagName.equals("int-array")) {
            // For the container tags, next() first moves past the start tag. The sub-parser then
            // reads up to its own end tag, so the skip loop below is not used.
            parser.next();
            res = parseIntArray(parser, "int-array");
            name[0] = valueName;
            return res;
        } else if (tagName.equals("map")) {
            parser.next();
            res = parseMap(parser, "map", name);
            // Set after parseMap returns, because each child overwrote name[0] with its own name.
            name[0] = valueName;
            return res;
        } else if (tagName.equals("list")) {
            parser.next();
            res = parseList(parser, "list", name);
            name[0] = valueName;
            return res;
        } else {
            throw new XmlPullParserException("Unknown tag: " + tagName);
        }

        // Skip through to end tag.
        while (true) {
            // Scalar and null elements must be empty: any text, including whitespace, or any child
            // tag before the matching end tag throws.
            int eventType = parser.next();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException(
                        "Unexpected end of document in <" + tagName + ">");
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(tagName)) {
                    name[0] = valueName;
                    return res;
                }
                throw new XmlPullParserException(
                        "Unexpected end tag in <" + tagName + ">: " + parser.getName());
            } else if (eventType == XmlPullParser.TEXT) {
                throw new XmlPullParserException(
                        "Unexpected text in <" + tagName + ">: " + parser.getName());
            } else if (eventType == XmlPullParser.START_TAG) {
                throw new XmlPullParserException(
                        "Unexpected start tag in <" + tagName + ">: " + parser.getName());
            }
        }
    }

    /**
     * Reads elements until the given end tag. Only START_TAG and END_TAG events are examined, so
     * text between elements such as indentation is skipped. The shared name slot is overwritten by
     * each child.
     */
    public static ArrayList parseList(XmlPullParser parser, String endTag, String[] name)
            throws IOException, XmlPullParserException {
        ArrayList list = new ArrayList();

        int eventType = parser.getEventType();
        do {
            if (eventType == XmlPullParser.START_TAG) {
                list.add(parseElement(parser, name));
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(endTag)) {
                    return list;
                }
                throw new XmlPullParserException(
                        "Expected " + endTag + " end tag at: " + parser.getName());
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        throw new XmlPullParserException(
                "Document ended before " + endTag + " end tag");
    }

    /**
     * Each child must carry a name attribute, which becomes its key, and a later duplicate key
     * replaces the earlier value. Text between children is skipped.
     */
    public static HashMap parseMap(XmlPullParser parser, String endTag, String[] name)
            throws IOException, XmlPullParserException {
        HashMap map = new HashMap();

        int eventType = parser.getEventType();
        do {
            if (eventType == XmlPullParser.START_TAG) {
                Object val = parseElement(parser, name);
                // name[0] was just set by parseElement for this child, so it is the key of val.
                if (name[0] != null) {
                    map.put(name[0], val);
                } else {
                    throw new XmlPullParserException(
                            "Map value without name attribute: " + parser.getName());
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(endTag)) {
                    return map;
                }
                throw new XmlPullParserException(
                        "Expected " + endTag + " end tag at: " + parser.getName());
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        throw new XmlPullParserException(
                "Document ended before " + endTag + " end tag");
    }

    public static int[] parseIntArray(XmlPullParser parser, String endTag)
            throws IOException, XmlPullParserException {
        int num;
        try {
            num = Integer.parseInt(parser.getAttributeValue(null, "num"));
        } catch (NullPointerException e) {
            throw new XmlPullParserException("Need num attribute in byte-array");
        } catch (NumberFormatException e) {
            throw new XmlPullParserException("Not a number in num attribute in byte-array");
        }

        // num fixes the array size up front. More item elements than num throw
        // ArrayIndexOutOfBoundsException, and fewer leave trailing zeros.
        int[] array = new int[num];
        int i = 0;

        int eventType = parser.getEventType();
        do {
            // The value is read at each item start tag, and i advances at the item end tag, so
            // values fill the array in document order.
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.getName().equals("item")) {
                    try {
                        array[i] = Integer.parseInt(
                                parser.getAttributeValue(null, "value"));
                    } catch (NullPointerException e) {
                        throw new XmlPullParserException("Need value attribute in item");
                    } catch (NumberFormatException e) {
                        throw new XmlPullParserException(
                                "Not a number in value attribute in item");
                    }
                } else {
                    throw new XmlPullParserException(
                            "Expected item tag at: " + parser.getName());
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getName().equals(endTag)) {
                    return array;
                } else if (parser.getName().equals("item")) {
                    i++;
                } else {
                    throw new XmlPullParserException(
                            "Expected " + endTag + " end tag at: " + parser.getName());
                }
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);

        throw new XmlPullParserException(
                "Document ended before " + endTag + " end tag");
    }

    public static VideoPlayDialog createMvPlayer(Context context, String videoUrl, String videoTitle, LoadingStateListener listener) {
        // Playback starts inside this call; the caller receives a dialog that is already playing.
        VideoPlayDialog player = new VideoPlayDialog(context, listener);
        player.playVideo(videoUrl, videoTitle);
        return player;
    }

    /**
     * Serves a request from StringCache when a non-empty entry exists for its cache key under the
     * given expire value. The listener gets a built code-200 result with the cached text as its
     * body, and the true return tells handleRequestCache to skip the network.
     */
    public static boolean loadFromCache(RequestInfo requestInfo, long expire) {
        HttpResult cachedResp = new HttpResult<>();
        String key = requestInfo.params.getCacheKey();
        String content = StringCache.get2(requestInfo.context, key, expire);
        boolean ret;
        if (!isEmptyString(content)) {
            cachedResp.code = 200;
            cachedResp.body = content;
            requestInfo.listener.onResponse(requestInfo.requestId, cachedResp);
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    public static void handleRequestWithResponse(RequestInfo requestInfo, boolean writeback) {
        HttpResult response = new HttpResult<>();
        // Without a listener, or when the listener reports no network, no request is made and the
        // result carries code -1; with no listener it is never delivered at all.
        boolean hasValidReqInfo = ((null != requestInfo.listener)
                && requestInfo.listener.isNetworkAvailable());
        if (hasValidReqInfo) {
            try {
                response = HttpExecutor.execute(requestInfo.url, requestInfo.params, requestInfo.method);
                // On success the listener gets the response before the cache write, and a
                // cancelled request skips both. The early return means success is reported exactly
                // once.
                if (response.isSuccess()) {
                    if ((null != requestInfo.listener) && !requestInfo.cancelled) {
                        requestInfo.listener.onResponse(requestInfo.requestId, response);
                        // With writeback set, the body is stored in memory and in the persistent
                        // cache under the request's cache key.
                        String stringContent = (String) response.body;
                        if (writeback) {
                            String key = requestInfo.params.getCacheKey();
                            StringCache.putMemory(key, stringContent);
                            StringCache.put(requestInfo.context, key, stringContent);
                        }
                    }
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // An exception yields code 404 if the network still looks available, or -1 if not.
                // A non-success response without an exception reaches the final delivery with its
                // own code.
                if (!requestInfo.cancelled && (null != requestInfo.listener)) {
                    response.code = requestInfo.listener.isNetworkAvailable() ? 404 : -1;
                }
            }
        } else {
            response.code = -1;
        }

        // Single delivery point for every outcome other than success, skipped for cancelled
        // requests.
        if (!requestInfo.cancelled && (null != requestInfo.listener)) {
            requestInfo.listener.onResponse(requestInfo.requestId, response);
        }
    }

    public static void handleRequestCache(RequestInfo request, RequestCacheUtils.RequestType reqType) {
        // A listener can take over the request through interceptRequest, and then nothing below
        // runs; with no listener the request proceeds.
        if ((null == request.listener)
                || !request.listener.interceptRequest(request.url, request.requestId))
            switch (reqType) {
                // NORMAL never touches the cache, and CACHE_W only writes to it. The three
                // read-write types try the cache first with expire 1440, 5 or 0, and fetch and
                // store only on a miss.
                case NORMAL:
                    handleRequestWithResponse(request, false);
                    break;
                case CACHE_W:
                    handleRequestWithResponse(request, true);
                    break;
                case CACHE_RW_LONG:
                    if (!loadFromCache(request, 1440L)) {
                        handleRequestWithResponse(request, true);
                    }
                    break;
                case CACHE_RW_SHORT:
                    if (!loadFromCache(request, 5L)) {
                        handleRequestWithResponse(request, true);
                    }
                    break;
                case INFINITE:
                    if (!loadFromCache(request, 0L)) {
                        handleRequestWithResponse(request, true);
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * The cast to the type variable T is unchecked, so any Throwable, checked or not, leaves this
     * method unchanged. The RuntimeException return type lets callers write throw rethrow(t) so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        // True only for a non-null collection with at least one element.
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotNullCollection(Collection<?> collection) {
        // True for a null or empty collection, the opposite of isNotEmptyCollection.
        return collection == null || collection.isEmpty();
    }

    public static Object setAccessibilityDelegate() {
        // Returns a plain platform delegate as Object, like the other delegate helpers.
        return new View.AccessibilityDelegate();
    }

    public static void postOnAnimation(View view, Runnable runnable) {
        // Runs the runnable on the view's next animation frame.
        view.postOnAnimation(runnable);
    }

    public static void postInvalidateRect(View view, int left, int top, int right, int bottom) {
        // Can be called from any thread; only the given rectangle is invalidated, on the UI
        // thread.
        view.postInvalidate(left, top, right, bottom);
    }

    public static Object createEdgeEffect(Context context) {
        // Returned as Object, matching the other edge helpers that cast it back.
        return new EdgeEffect(context);
    }

    public static void applyCustomTransformation(final TextView textView) {
        textView.setTransformationMethod(new CustomTransformation(textView.getContext()));
    }

    /**
     * Uppercase hex, two characters per byte, high nibble first; null gives "". The & 0xf mask
     * lets negative bytes index the table correctly, so -1 gives "FF". decryptAes parses this
     * output back.
     */
    public static String bytesToHex(byte[] bytes) {
        String hex;
        if (bytes == null) {
            hex = "";
        } else {
            StringBuffer sb = new StringBuffer(bytes.length * 2);
            for (int i1 = 0; i1 < bytes.length; i1++) {
                byte v = bytes[i1];
                sb.append("0123456789ABCDEF".charAt(v >> 4 & 0xf)).append("0123456789ABCDEF".charAt(v & 0xf));
            }
            hex = sb.toString();
        }
        return hex;
    }

    /**
     * Reverses encryptAes: key is the hex ciphertext and seed is the password passed to
     * generateAesKey. Returns null on any failure, including a wrong password, which often fails
     * the padding check.
     */
    public static String decryptAes(String seed, String key) {
        String aesKey = null;
        try {
            byte[] aesKeyBytes = generateAesKey(seed.getBytes());
            // Two hex characters make one byte, so "0aff" gives {0x0A, 0xFF}. byteValue keeps the
            // low eight bits, so "ff" becomes -1. An odd-length string drops its last character.
            int length = key.length() / 2;
            byte[] cipherBytes = new byte[length];
            for (int i = 0; i < length; i++)
                cipherBytes[i] = Integer.valueOf(key.substring(i * 2, i * 2 + 2), 16)
                        .byteValue();
            SecretKeySpec keySpec = new SecretKeySpec(aesKeyBytes,
                    "AES");
            Cipher aesCipher = Cipher
                    .getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. The IV is one block of zeros, as in encryptAes.
            aesCipher.init(2, keySpec, new IvParameterSpec(
                    new byte[aesCipher.getBlockSize()]));
            // new String uses the platform default charset, matching the getBytes call in
            // encryptAes.
            aesKey = new String(aesCipher.doFinal(cipherBytes));
        } catch (Exception error) {
        }

        return aesKey;
    }

    /**
     * Rewrites the file in place as a JPEG of at most 102400 bytes unless it is already under that
     * size, and returns the same path either way.
     */
    public static String compressImageFile(String imgPath, float imgWidth,
                                           float imgHeight, int originSize) {
        try {
            File ogFile = new File(imgPath);
            // Files below 100 * 1024 bytes return untouched, and so does an absent file, whose
            // length is 0.
            if (ogFile.length() < 100 * 1024) {
                return imgPath;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, opt);
            opt.inJustDecodeBounds = false;
            int w = opt.outWidth;
            int h = opt.outHeight;
            int size = 1;
            // The sample size is chosen along the longer side only: by imgWidth for landscape and
            // imgHeight for portrait, truncated, so 4000 wide with imgWidth 1000 gives 4. A square
            // image keeps size 1 because neither strict comparison holds.
            if (w > 0 && h > 0) {
                if ((w > h) && (w > imgWidth)) {
                    size = (int) (opt.outWidth / imgWidth);
                } else if ((w < h) && (h > imgHeight)) {
                    size = (int) (opt.outHeight / imgHeight);
                }
                if (size <= 0)
                    size = 1;
                opt.inSampleSize = size;
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath, opt);
                FileOutputStream fileos = null;
                BufferedOutputStream bos = null;
                try {
                    File file = new File(imgPath);
                    // The bitmap is fully decoded before the file is opened for writing, because
                    // opening it truncates the existing content.
                    fileos = new FileOutputStream(file);
                    bos = new BufferedOutputStream(fileos);
                    bos.write(compressBitmapToSize(
                            bitmap, 100 * 1024).toByteArray());
                } catch (FileNotFoundException notFoundError) {
                    notFoundError.printStackTrace();
                } catch (IOException writeError) {
                    writeError.printStackTrace();
                } finally {
                    // the buffered stream is closed first so its buffer is flushed into the file
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    if (fileos != null) {
                        try {
                            fileos.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                }
            }
            return imgPath;
        } catch (Throwable ex) {
            // Checked and unchecked throwables from inside leave unchanged through rethrow.
            throw rethrow(ex);
        }
    }

    // 压缩文件到指定大小
    public static ByteArrayOutputStream compressBitmapToSize(
            Bitmap tempBitmap, int size) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality drops by 10 per round, so the qualities tried are 100 (before the loop), then
        // 100, 90, 80 and so on until the output is no larger than size.
        int options = 100;
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length > size) {
            baos.reset();
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The input bitmap is recycled, so callers such as compressImageFile must not use it
        // afterwards.
        tempBitmap.recycle();
        return baos;
    }

    public static BitmapFactory.Options buildOptions(int bitmapWidth,
                                                     int bitmapHeight, int big_bmp_size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        float scaleSize;
        // The condition reduces to height > width. Portrait images scale by the height and
        // landscape or square ones by the width, so the longer side ends at big_bmp_size:
        // 1200×1600 with 800 gives 600×800.
        if ((bitmapWidth <= bitmapHeight) && (bitmapHeight > bitmapWidth)) {
            scaleSize = (float) big_bmp_size / bitmapHeight;
        } else {
            scaleSize = (float) big_bmp_size / bitmapWidth;
        }
        // Only outWidth and outHeight are filled, each rounded by adding 0.5 before truncation;
        // the Options object serves as a plain size pair here.
        options.outWidth = (int) (bitmapWidth * scaleSize + 0.5f);
        options.outHeight = (int) (scaleSize * bitmapHeight + 0.5f);
        return options;
    }

    public static UserInfo getCurrentUser() {
        return PreferencesCache.getInstance().getObject(UserInfo.class);
    }

    public static void showShareDialog(Activity activity, Bitmap bitmap, String smsContent, String title,
                                       String targetUrl, String imageUrl, ShareStatistics shareStatistics) {
        SocialShareHelper shareHelper = new SocialShareHelper(activity);
        // The share data is set on the helper before the dialog is created, so the dialog sees it
        // from the start.
        shareHelper.setShareData(bitmap, smsContent, title, targetUrl, imageUrl);

        ShareDialog shareDialog = new ShareDialog(activity, shareHelper);
        shareDialog.shareStatistics = shareStatistics;
        shareDialog.show();
    }

    public static boolean hasLength(String str) {
        return lengthOf(str) > 0;
    }

    public static int lengthOf(String str) {
        // Maps null to 0, which is what isEmptyString and hasLength rely on.
        return str != null ? str.length() : 0;
    }

    /**
     * 判断是否为纯数字
     */
    public static boolean isDigitsOnly(String str) {
        // Scans from the end. "" counts as digits only and returns true, while null throws
        // NullPointerException. Character.isDigit also accepts non-ASCII digits such as full-width
        // ones.
        int len = str.length();
        while (--len >= 0) {
            if (!Character.isDigit(str.charAt(len))) {
                return false;
            }
        }
        return true;
    }

    public static void saveUserInfo(UserInfo info) {
        // Null and the default user are never persisted.
        if (null == info || info.isDefaultUser()) {
            return;
        }

        PreferencesCache.getInstance().saveObject(info);
    }

    public static CityData getCachedCityList() {
        // Reads what saveCityList writes under "cache_cityEntityList".
        return PreferencesCache.getInstance().getCachedObject("cache_cityEntityList",
                CityData.class);
    }

    public static void saveCityList(List<CityEntity> cityEntityList) {
        CityData cityData = new CityData();
        cityData.cities = cityEntityList;
        PreferencesCache.getInstance().saveObjectWithKey("cache_cityEntityList", cityData);
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding under the password-derived key and a zero IV, then
     * returns uppercase hex from bytesToHex; returns null on any failure.
     */
    public static String encryptAes(String password, String cleartext) {
        String empty = null;
        byte[] result;
        try {
            byte[] rawKey = generateAesKey(password.getBytes());
            // getBytes uses the platform default charset, and decryptAes decodes with the same
            // default.
            byte[] clearBytes = cleartext.getBytes();

            SecretKeySpec keySpec = new SecretKeySpec(rawKey,
                    "AES");
            Cipher aesCipher = Cipher
                    .getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding always adds 1 to 16 bytes, so 5
            // plaintext bytes give 16 cipher bytes (32 hex characters) and 16 give 32.
            aesCipher.init(1, keySpec, new IvParameterSpec(
                    new byte[aesCipher.getBlockSize()]));
            result = aesCipher.doFinal(clearBytes);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result != null ? bytesToHex(result) : empty;
    }

    public static PostHeader getCachedPostHeader() {
        return PreferencesCache.getInstance().getObject(PostHeader.class);
    }

    public static void savePostHeader(PostHeader postHeader) {
        // Persists only a header whose uid is non-null and not "1", and whose utoken is non-null
        // and non-empty.
        if (postHeader != null) {
            if (postHeader.uid != null && postHeader.utoken != null &&
                    !postHeader.uid.equals("1") && !postHeader.utoken.equals("")) {
                PreferencesCache.getInstance().saveObject(postHeader);
            }
        }
    }

    public static void showDialogSimple(Activity activity, String msg) {
        showDialogNoButton((Context) activity, msg,
                activity.getString(R.string.dialog_ok_button), (IndexedClickListener) null);
    }

    public static void jumpView(final View animatedView, int fromX, int toX) {
        // Zero-duration translate with fill before and after: the view is drawn at the toX offset
        // at once and stays there. Its layout position and touch area do not move.
        animatedView.clearAnimation();
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX,
                toX, 0.0F, 0.0F);
        translateAnimation.setDuration(0L);
        translateAnimation.setFillBefore(true);
        translateAnimation.setFillAfter(true);
        animatedView.startAnimation(translateAnimation);
    }

    // 显示KTV反馈弹出框
    public static void showDialogWithView(Context activity,
                                          String title, String buttonText1,
                                          IndexedClickListener btnOne) {
        // A custom tips layout shows title in its tips TextView; only the positive button has a
        // listener.
        BaseDialog baseDialog = new BaseDialog(activity);
        baseDialog.setTitle("");
        baseDialog.setMessage("");
        View tipsView = LayoutInflater.from(activity).inflate(R.layout.scan_twocode_tip_layout, null);
        TextView tv = (TextView) tipsView.findViewById(R.id.tips);
        tv.setText(title);
        baseDialog.setCustomView(tipsView);
        baseDialog.setPositiveButton(buttonText1, btnOne);
        baseDialog.setNegativeButton("", null);
        baseDialog.show();
    }

    public static void showShareActionSheet(Context context, boolean isCollected,
                                            IndexedClickListener listener) {
        // The three labels and three icons pair by position; only the third label depends on
        // isCollected.
        ActionSheet actionSheet = new ActionSheet(context,
                new int[]{R.string.group_menu_edit, R.string.group_menu_leave, isCollected
                        ? R.string.group_menu_notify_off : R.string.group_menu_notify_on},
                new int[]{R.drawable.bianjiqun_bg, R.drawable.tuichuqun_bg,
                        R.drawable.kaiqitixing_bg}, listener);
        actionSheet.show();
    }

    public static void showOptionSheet(Context context,
                                       IndexedClickListener listener) {
        OptionSheet optionSheet = new OptionSheet(context, new int[]{}, listener);
        optionSheet.show();
    }

    public static void showReportSheet(Context context, IndexedClickListener listener, int type, boolean isChat) {
        // Type 0 shows delete, blacklist and report entries. Types 1 and 2 share the four group
        // entries, with the third label chosen by isChat. Any other type shows nothing.
        switch (type) {
            case 0:
                new ActionSheet(context,
                        new int[]{R.string.menu_delete_chat, R.string.menu_add_to_blacklist, R.string.menu_report_user},
                        new int[]{R.drawable.shanchu_bg, R.drawable.add_to_blacklist_icon, R.drawable.jubao_icon},
                        listener).show();
                break;
            case 1:
            case 2:
                new ActionSheet(context,
                        new int[]{R.string.group_menu_edit, R.string.group_menu_leave, isChat
                                ? R.string.group_menu_notify_off : R.string.group_menu_notify_on, R.string.menu_delete_chat},
                        new int[]{R.drawable.bianjiqun_bg, R.drawable.tuichuqun_bg,
                                R.drawable.kaiqitixing_bg, R.drawable.shanchu_bg}, listener).show();
                break;
            default:
                break;
        }
    }

    public static void showPickerDialog(Context context, PickerListener listener) {
        PickerDialog pickerDialog = new PickerDialog(context, listener);
        pickerDialog.show();
    }

    /**
     * 显示预设歌单弹出框
     */
    public static void showPresetListDialog(Context context, boolean isKtv, PresetListListener listener) {
        PresetListDialog presetListDialog = new PresetListDialog(context, isKtv, listener);
        presetListDialog.show();
    }

    public static void slideView(View view, int fromX, int toX) {
        // Same as jumpView but animated over 300 ms.
        view.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0.0F, 0.0F);
        animation.setDuration(300L);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Reads little-endian 16-bit values: byte 2i is the low half and byte 2i+1 the high half.
     * {0x34, 0x12} gives 0x1234 and {0xFF, 0xFF} gives -1. An odd length ignores the last byte,
     * and length must not exceed bytes.length.
     */
    public static short[] bytesToShorts(byte[] bytes, int length) {
        int count = length / 2;
        short[] shorts = new short[count];
        for (int i = 0; i < count; i++) {
            int offset = i << 1;
            // & 0xff stops a negative low byte from sign-extending over the high half.
            int low = bytes[offset] & 0xff;
            shorts[i] = (short) ((short) (bytes[offset + 1] << 8 & 0xff00) | (short) low);
        }
        return shorts;
    }

    public static void clearImageCache() {
        // Deletes only plain files directly inside the cache directory, leaving subdirectories.
        // The in-memory image cache is cleared even when the directory does not exist.
        File dir = new File(Const.cachePicDir);
        if (dir.exists()) {
            for (File child : dir.listFiles()) {
                if (child.exists() && child.isFile()) {
                    child.delete();
                }
            }
        }
        ImageLoaderHelper.getInstance().imageLoader.clearMemoryCache();
    }

    public static <T> BaseResultJson obtainResult(ResultSource<T> source) {
        return source.getResult();
    }

    public static void sendBarrage(String message, HttpResultCallback callback) {
        SignedRequest req = new SignedRequest("sendBarrage");
        // Room codes are added only when a room is bound; the message is sent either way.
        if (UserSession.hasRoom()) {
            req.putString("", UserSession.currentRoom.ktvCode);
            req.putString("roomCode", UserSession.currentRoom.roomCode);
        }
        req.putString("barrageMessage", message);
        AppServerClient.sendAsync(req, callback);
    }

    public static BaseResultJson joinContest(String contestNo, String songId, String songName, String contestKtvCode,
                                             String roomCode) {
        SignedRequest req = new SignedRequest("joinContest");
        req.putString("contestNo", contestNo);
        req.putString("", songId);
        req.putString("songName", songName);
        req.putString("", contestKtvCode);
        req.putString("roomCode", roomCode);
        BaseResultJson json = AppServerClient.sendSync(req);
        // A null result from sendSync becomes an empty BaseResultJson, so callers can read its
        // fields without a null check.
        return json == null ? new BaseResultJson() : json;
    }

    public static String toColorHex(String color) {
        // Strings of 8 or more characters lose their last two characters: "FF0000FF" becomes
        // "#FF0000", and "FF0000" also becomes "#FF0000".
        return color.length() >= 8 ? "#" + color.substring(0, color.length() - 2) : "#" + color;
    }

    public static void takePhoto(Activity activity) {
        try {
            // Asks a camera app to write the photo to userPhoto.jpg under the transient directory,
            // with request code 1000. Any failure, including having no camera app, shows a toast
            // instead.
            File file = new File(Const.transientDir + "userPhoto.jpg");
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", Uri.fromFile(file));
            activity.startActivityForResult(intent, 1000);
        } catch (Exception e) {
            FaceUtils.showToastResource(R.string.camera_open_failed);
        }
    }

    public static void cleanRedPack(int type, HttpResultCallback callback) {
        SignedRequest req = new SignedRequest("cleanRedPack");
        req.putInt("type", type);
        AppServerClient.sendAsync(req, callback);
    }

    public static String digestToHex(byte[] bytes) {
        String hex;
        try {
            // Lowercase hex of the digest, two digits per byte through Character.forDigit; returns
            // "" if the algorithm is unavailable.
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(bytes);
            byte[] digestBytes = digest.digest();
            StringBuffer buffer = new StringBuffer(digestBytes.length * 2);
            for (int i = 0; i < digestBytes.length; i++) {
                buffer.append(Character.forDigit((digestBytes[i] & 0xf0) >> 4, 16));
                buffer.append(Character.forDigit(digestBytes[i] & 0xf, 16));
            }
            hex = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            hex = "";
        }
        return hex;
    }

    public static void setImageAttrs(ImageView view, DrawableAttrs attrs) {
        // Same state list as setBackgroundAttrs, installed as the image drawable.
        view.setImageDrawable(createStateDrawable(attrs));
    }

    public static int getOverScrollMode(View view) {
        return view.getOverScrollMode();
    }

    public static String canceledResult() {
        ResultStatus status = ResultStatus.b(ResultStatus.CANCELED.a());
        // Goes through formatResultStatus, so the text has the
        // resultStatus={..};memo={..};result={} shape.
        return formatResultStatus(status.a(), status.b(), "");
    }

    public static String paramsErrorResult() {
        ResultStatus status = ResultStatus.b(ResultStatus.PARAMS_ERROR.a());
        return formatResultStatus(status.a(), status.b(), "");
    }

    public static boolean hasNewAlipay(Context context) {
        // True only when the package named in the call is installed with versionCode 65 or higher;
        // a package that is not installed gives false.
        boolean installed = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 128);
            if (packageInfo != null && packageInfo.versionCode >= 65) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }

    public static void uploadPhotos(int value, int bsid, ArrayList<IPhotoInfoListener> photos,
                                    CreateMvListener listener) {
        // Both branches send the same photos, value and bsid; the room codes are added only when a
        // room is bound.
        if (UserSession.hasRoom()) {
            new CreateMvTask().addPhotos(photos).addParam("", String.valueOf(value))
                    .addParam("bsid", String.valueOf(bsid)).addParam("", UserSession.currentRoom.ktvCode)
                    .addParam("roomCode", UserSession.currentRoom.roomCode).execute(listener);
        } else {
            new CreateMvTask().addPhotos(photos).addParam("", String.valueOf(value))
                    .addParam("bsid", String.valueOf(bsid)).execute(listener);
        }
    }

    public static void onBindRoomFailed(Activity activity, String message, IBindRoomLogicListener listener) {
        showErrorDialog(activity, message);
    }

    public static void updateChatNotification(Context context, int notifyId) {
        sendChatMsgBroadcast(context, false, notifyId);
    }

    public static void sendChatMsgBroadcast(Context context, boolean isClear, int notifyId) {
        // Broadcasts the chat-message update action with the notification id and the clear flag;
        // updateChatNotification sends the flag as false.
        Intent intent = new Intent("com.torbevo.kalaok.service.updata_chat_msg");
        intent.putExtra("notifiId", notifyId);
        intent.putExtra("isClear", isClear);
        context.sendBroadcast(intent);
    }

    public static void buildShortClassTag(Object o, StringBuilder builder) {
        // Appends the simple class name, falling back to the text after the last '.' of the full
        // name for anonymous classes, then '{' and the identity hash in hex. The closing '}' is
        // left to the caller.
        if (o == null) {
            builder.append("null");
        } else {
            String simpleName = o.getClass().getSimpleName();
            if (simpleName == null || simpleName.length() <= 0) {
                simpleName = o.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    lastIndexOf++;
                    simpleName = simpleName.substring(lastIndexOf);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(o)));
        }
    }

    public static void hideSoftInput(Activity activity) {
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. Nothing happens when no view has focus,
        // and any exception is swallowed.
        try {
            if (activity.getCurrentFocus() != null) {
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
            }
        } catch (Exception e) {
        }
    }

    public static MsgListGroupInfo getGroupInfo(String groupId) {
        // Cache first: a non-empty cached entry is parsed and returned without any request.
        // Otherwise the info is fetched synchronously, cached in both layers and parsed on code
        // 100; any other outcome gives null.
        String cached = StringCache.get2(KtvApplication.getInstance(), groupId, 0L);
        MsgListGroupInfo info;
        if (!isEmptyString(cached)) {
            info = JSON.parseObject(cached, MsgListGroupInfo.class);
        } else {
            SignedRequest req = new SignedRequest("getGroupInfo");
            req.putString("groupId", groupId);
            BaseResultJson json = AppServerClient.sendSync(req);
            if (json != null && json.code == 100) {
                StringCache.putBoth(KtvApplication.getInstance(), groupId, json.body);
                info = JSON.parseObject(json.body, MsgListGroupInfo.class);
            } else {
                info = null;
            }
        }
        return info;
    }

    public static MsgListGroupInfo fetchGroupInfo(String groupId) {
        // Always asks the server and refreshes the cache on success; on failure the cache is left
        // as it is.
        SignedRequest req = new SignedRequest("getGroupInfo");
        req.putString("groupId", groupId);
        BaseResultJson json = AppServerClient.sendSync(req);
        MsgListGroupInfo info;
        if (json != null && json.code == 100) {
            StringCache.putBoth(KtvApplication.getInstance(), groupId, json.body);
            info = JSON.parseObject(json.body, MsgListGroupInfo.class);
        } else {
            info = null;
        }
        return info;
    }

    public static MsgListGroupInfo getCachedGroupInfo(String groupId) {
        // Reads the cache only; null when nothing is cached for groupId.
        String cached = StringCache.get2(KtvApplication.getInstance(), groupId, 0L);
        return !isEmptyString(cached) ? JSON.parseObject(cached, MsgListGroupInfo.class) : null;
    }

    public static void saveGroupInfos(List<MsgListGroupInfo> list) {
        // A null list throws at iteration.
        for (MsgListGroupInfo info : list) {
            saveGroupInfo(info);
        }
    }

    public static void saveGroupInfo(MsgListGroupInfo info) {
        // The key is String.valueOf(groupId), which must equal the groupId text passed to
        // getGroupInfo for the entry to be found.
        StringCache.putBoth(KtvApplication.getInstance(), String.valueOf(info.groupId), JSON.toJSONString(info));
    }

    public static boolean clearGiftCache() {
        // Removes three gift-related keys from room_info in one commit and returns whether it was
        // written. The room number and last-code keys in the same file are untouched.
        SharedPreferences.Editor editor = KtvApplication.getInstance().getSharedPreferences("room_info", 0).edit();
        editor.remove("gift");
        editor.remove("last_cache_time");
        editor.remove("is_need_send");
        return editor.commit();
    }

    public static String getViewIdResourceName(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).getViewIdResourceName();
    }

    public static Notification buildNotification(Context context, Notification notification, CharSequence title,
                                                 CharSequence text, CharSequence info, RemoteViews tickerView, int number,
                                                 PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon) {
        // Copies the legacy Notification fields onto a Builder. Flag bits map as 2 ongoing, 8
        // only-alert-once, 0x10 auto-cancel and 0x80 high-priority full screen. getNotification is
        // the older name for build.
        return new Notification.Builder(context).setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, tickerView)
                .setSound(notification.sound, notification.audioStreamType)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(title).setContentText(text).setContentInfo(info).setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & 0x80) != 0).setLargeIcon(largeIcon)
                .setNumber(number)
                .getNotification();
    }

    public static Notification buildProgressNotification(Context context, Notification notification,
                                                         CharSequence title, CharSequence text, CharSequence info,
                                                         RemoteViews tickerView, int number, PendingIntent contentIntent,
                                                         PendingIntent fullScreenIntent, Bitmap largeIcon, int max,
                                                         int progress, boolean indeterminate) {
        // Same copy as buildNotification plus setProgress; with indeterminate true, max and
        // progress are ignored.
        return new Notification.Builder(context).setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, tickerView)
                .setSound(notification.sound, notification.audioStreamType)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 0x10) != 0).setDefaults(notification.defaults)
                .setContentTitle(title).setContentText(text).setContentInfo(info).setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & 0x80) != 0).setLargeIcon(largeIcon)
                .setNumber(number)
                .setProgress(max, progress, indeterminate).getNotification();
    }

    /**
     * Rebuilds data.msgFlag from the face codes found in data.message. Each code present in
     * FaceUtils.faceMap adds one flag with that face's type, name, url and code, in sorted code
     * order.
     */
    public static void parseMessageFlags(ChattingData data) {
        TreeSet<String> codes = extractFaceCodes(data.message);
        Map<String, FaceDetailInfo> faceMap = FaceUtils.faceMap;
        // With no codes or an empty face map, msgFlag is left as it was rather than cleared.
        // Otherwise it is replaced by a new list, which may be empty when no code is known.
        if (codes != null && faceMap.size() != 0) {
            Iterator<String> iterator = codes.iterator();
            data.msgFlag = new ArrayList<>();
            while (iterator.hasNext()) {
                FaceDetailInfo info = faceMap.get(iterator.next());
                if (info != null) {
                    ChatMessageFlag flag = new ChatMessageFlag();
                    flag.type = info.type;
                    flag.name = info.name;
                    flag.faceUrl = info.url;
                    flag.code = info.code;
                    data.msgFlag.add(flag);
                }
            }
        }
    }

    public static boolean canScrollHorizontally(View view, int direction) {
        return view.canScrollHorizontally(direction);
    }

    public static String formatDuration(double millis) {
        // The cast applies to millis before the division, so the fraction is dropped and integer
        // division gives whole seconds. 4325000 ms gives 1 hour, 12 minutes and 5 seconds.
        int totalSeconds = (int) millis / 1000;
        int seconds = totalSeconds % 60;
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String hourStr = "" + hours;
        if (hourStr.length() < 2) {
            hourStr = "0" + hourStr;
        }
        String minuteStr = "" + minutes;
        if (minuteStr.length() < 2) {
            minuteStr = "" + minuteStr;
        }
        String secondStr = "" + seconds;
        if (secondStr.length() < 2) {
            secondStr = "0" + secondStr;
        }
        // The hour part appears only when it is not "00": 4325000 ms gives "01:12:05", while
        // 725000 ms gives "12:05".
        return !hourStr.equals("00") ? hourStr + ":" + minuteStr + ":" + secondStr : minuteStr + ":" + secondStr;
    }

    public static void followUser(Activity activity, UserInfo info, ResultListener listener) {
        if (info != null) {
            // followed is 1 when the relation type is BOTH or FOLLOW, else 0; YES is sent in the
            // last field only when not already following.
            int followed = !"BOTH".equals(info.type) && !"FOLLOW".equals(info.type) ? 0 : 1;
            SignedRequest req = new SignedRequest("follow");
            req.putString("from", String.valueOf(UserSession.currentUser.uid));
            req.putString("", String.valueOf(info.uid));
            req.putString("", followed != 0 ? "" : "YES");
            AppServerClient.sendAsync(req, new RequestCallback(listener, activity));
        }
    }

    public static String formatFileSize(long size) {
        // Units are chosen by the thresholds 2^30, 2^20 and 2^10 with strict greater-than, so
        // exactly 1024 bytes falls through to the plain byte count.
        return size > 1073741824L ? String.format("", Double.valueOf(size / 1.073741824E09)) + ""
                : size > 1048576L ? String.format("", Double.valueOf(size / 1.048576E06)) + ""
                : size > 1024L ? String.format("", Double.valueOf(size / 1024.0)) + "" : size + "";
    }

    public static Object obtainNodeInfo(Object nodeInfo) {
        // Returns an independent pooled copy of the node, so recycling one does not affect the
        // other.
        return AccessibilityNodeInfo.obtain((AccessibilityNodeInfo) nodeInfo);
    }

    public static void bindKtvRoom(String qrcode, Activity activity, ResultCallback callback) {
        // Asynchronous bind with isProxy false and no logic listener.
        bindKtvRoomByFlag(qrcode, activity, callback, false);
    }

    public static void bindKtvRoomProxy(String qrcode, Activity activity, ResultCallback callback) {
        // Same bind as bindKtvRoom with isProxy true.
        bindKtvRoomByFlag(qrcode, activity, callback, true);
    }

    public static void bindKtvRoomWithListener(String qrcode, Activity activity, ResultCallback callback,
                                               IBindRoomLogicListener listener) {
        bindKtvRoomFull(qrcode, activity, callback, false, listener);
    }

    /**
     * Encrypts the UTF-8 content with an X.509 public key given in Base64, using
     * RSA/ECB/PKCS1Padding in chunks, and returns Base64 of the joined blocks. Returns null on any
     * failure.
     */
    public static String encryptRsa(String content, String publicKey) {
        ByteArrayOutputStream stream = null;
        try {
            byte[] keyBytes = Base64Util.decode(publicKey);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, key);
            byte[] bytes = content.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            stream = new ByteArrayOutputStream();
            // Each chunk of up to blockSize bytes gets its own doFinal, so 250 bytes with
            // blockSize 117 become chunks of 117, 117 and 16, each giving one full RSA block.
            for (int i = 0; i < bytes.length; i += blockSize) {
                stream.write(cipher.doFinal(bytes, i,
                        bytes.length - i < blockSize ? bytes.length - i : blockSize));
            }
            return new String(Base64Util.encode(stream.toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void saveTidFromResult(String result) {
        // result is parsed like a call expression. It is used only when it has exactly three
        // arguments and the first equals the expected literal.
        String[] args = splitCallArgs(result);
        if (args != null && args.length == 3 && TextUtils.equals("", args[0])) {
            Context context = GlobalContext.getInstance().context;
            TidInfo tidInfo = TidInfo.getInstance();
            // Both tid and client key must be non-empty. They update the shared TidInfo in memory
            // before the store write, so a failed write still leaves the new values in use for
            // this process.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                tidInfo.tid = args[1];
                tidInfo.clientKey = args[2];
                TidStore store = new TidStore(context);
                try {
                    store.saveTid(DeviceInfo.getInstance(context).getImsi(), DeviceInfo.getInstance(context).getImei(),
                            tidInfo.tid, tidInfo.clientKey);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The store is closed whether or not saving threw.
                    store.close();
                }
            }
        }
    }

    public static void addAction2(Object nodeInfo, int action) {
        ((AccessibilityNodeInfo) nodeInfo).addAction(action);
    }

    public static Object createNodeProvider(AccessibilityDelegateJbBridge bridge) {
        return new AccessibilityDelegateJbImpl(bridge);
    }

    public static Object createNodeProviderJb(NodeProviderJbBridge bridge) {
        return new NodeProviderJbImpl(bridge);
    }

    public static void showMvStatusToast(MvKtvStatusMsg msg) {
        // Only codes 300, 301, 404 and 5001 show a toast; the first three include the MV name. Any
        // other code shows nothing.
        switch (msg.getStateCode()) {
            case 300:
                FaceUtils.showToast("" + msg.getName() + "\u300b \u6b4c\u66f2\u6dfb\u52a0\u5230\u5df2\u70b9\u6b4c\u5355");
                break;
            case 301:
                FaceUtils.showToast("" + msg.getName() + "");
                break;
            case 404:
                FaceUtils.showToast("" + msg.getName() + "\u300b\u7247\u5b50\u8d70\u4e22\u4e86\u2026\u2026");
                break;
            case 5001:
                FaceUtils.showToast("\u670d\u52a1\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                break;
            default:
                break;
        }
    }

    public static void setMovementGranularities2(Object nodeInfo, int granularities) {
        ((AccessibilityNodeInfo) nodeInfo).setMovementGranularities(granularities);
    }

    public static int getMovementGranularities2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).getMovementGranularities();
    }

    public static StateListDrawable createStateDrawable(DrawableAttrs attrs) {
        DrawableAttrsHolder holder = new DrawableAttrsHolder(attrs);
        // StateListDrawable uses the first entry whose states match, so order matters: disabled
        // beats checked, checked beats selected, selected beats pressed, and the empty state set
        // is the fallback that must stay last.
        StateListDrawable drawable = new StateListDrawable();
        // The negated attribute matches when state_enabled is false.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, holder.attrs.getDisableDrawable());
        drawable.addState(new int[]{android.R.attr.state_checked}, holder.attrs.getCheckedDrawable());
        drawable.addState(new int[]{android.R.attr.state_selected}, holder.attrs.getSelectedDrawable());
        drawable.addState(new int[]{android.R.attr.state_pressed}, holder.attrs.getPressedDrawable());
        drawable.addState(new int[0], holder.attrs.getNormalDrawable());
        return drawable;
    }

    public static ChatMessageFlag findFlagByCode(List<ChatMessageFlag> list, String code) {
        // Returns the first flag whose code equals code, or null when none does or either argument
        // is null. A null element in the list throws NullPointerException.
        if (list != null && code != null) {
            Iterator<ChatMessageFlag> iterator = list.iterator();
            ChatMessageFlag flag;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
                flag = iterator.next();
            } while (!code.equals(flag.code));
            return flag;
        }
        return null;
    }

    /**
     * Works in two steps. It uploads the file as multipart to the upload URL with uid and utoken,
     * then, on code 100 with a body, sends picShowNoProxy with the returned image URL and the
     * bound room. Returns null for an empty path, an absent file, a failed upload or an empty
     * image URL.
     */
    public static BaseResultJson uploadBigPicShow(String path, int value) {
        BaseResultJson json;
        if (isEmptyString(path)) {
            json = null;
        } else {
            File file = new File(path);
            if (file.exists()) {
                MultipartRequest uploader = new MultipartRequest();
                uploader.addFile("image", file);
                uploader.addParam("uid", UserSession.postHeader.uid);
                uploader.addParam("utoken", UserSession.postHeader.utoken);
                uploader.addParam("type", EditUserPhotoUtils.PhotoUploadType.BIG_PIC_SHOW.getContext());
                byte[] bytes;
                try {
                    bytes = uploader.upload(Const.uploadUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    bytes = null;
                }
                String response;
                if (bytes != null) {
                    response = new String(bytes);
                } else {
                    response = null;
                }
                if (response != null) {
                    BaseResultJson uploadResult = JSON.parseObject(response, BaseResultJson.class);
                    if (uploadResult.code == 100 && uploadResult.body != null) {
                        // The image URL is read from the body parsed as a map of strings.
                        String imageUrl = uploadResult.getMapBody(String.class).get("");
                        if (hasLength(imageUrl)) {
                            SignedRequest req = new SignedRequest("picShowNoProxy");
                            List<String> list = new ArrayList<>();
                            list.add(imageUrl);
                            req.putStringList("images", list);
                            req.putInt("", 1);
                            if (UserSession.hasRoom()) {
                                req.putString("", UserSession.currentRoom.ktvCode);
                                req.putString("roomCode", UserSession.currentRoom.roomCode);
                            }
                            // The second request's result is returned as it is, including a null
                            // from sendSync.
                            return AppServerClient.sendSync(req);
                        }
                        return null;
                    }
                }
            }
            json = null;
        }
        return json;
    }

    public static BaseResultJson showPicAgain(String imageUrl, int value) {
        BaseResultJson json;
        // Resends an image URL that was already uploaded, with value and the bound room codes;
        // null for an empty URL.
        if (hasLength(imageUrl)) {
            SignedRequest req = new SignedRequest("picShowAgain");
            List<String> list = new ArrayList<>();
            list.add(imageUrl);
            req.putStringList("images", list);
            req.putInt("", value);
            if (UserSession.hasRoom()) {
                req.putString("", UserSession.currentRoom.ktvCode);
                req.putString("roomCode", UserSession.currentRoom.roomCode);
            }
            json = AppServerClient.sendSync(req);
        } else {
            json = null;
        }
        return json;
    }

    public static void getBoundsInScreen2(Object nodeInfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeInfo).getBoundsInScreen(rect);
    }

    public static void setBoundsInScreen2(Object nodeInfo, Rect rect) {
        ((AccessibilityNodeInfo) nodeInfo).setBoundsInScreen(rect);
    }

    public static void applyItalic(TextView view) {
        // A skew of -0.15 slants the glyphs to the right to imitate italics. Setting the same text
        // again makes the view re-measure and redraw with the changed paint.
        view.getPaint().setTextSkewX(-0.15F);
        view.setText(view.getText());
    }

    public static ViewParent getParentForAccessibility(View view) {
        // Returns the nearest ancestor that accessibility services treat as important.
        return view.getParentForAccessibility();
    }

    public static TreeSet<String> extractFaceCodes(String message) {
        TreeSet<String> set = new TreeSet<>();
        // Double brackets are collapsed first, so "[[x]]" becomes "[x]" before matching.
        String normalized = message.replaceAll("\\[\\[", "\\[").replaceAll("\\]\\]", "\\]");
        // Each match's first group is a code. The TreeSet drops duplicates and keeps the codes in
        // natural string order.
        Matcher matcher = Pattern.compile("").matcher(normalized);
        while (matcher.find()) {
            if (!set.contains(matcher.group(1))) {
                String code = matcher.group(1);
                // A code still containing '[' is cleaned by one more replaceAll before it is
                // added.
                if (code.indexOf("[") >= 0) {
                    set.add(code.replaceAll("", ""));
                    continue;
                }
                set.add(code);
            }
        }
        // Returns null instead of an empty set when no code is found; parseMessageFlags checks for
        // that.
        return set.size() == 0 ? null : set;
    }

    public static boolean isAccessibilityFocused2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).isAccessibilityFocused();
    }

    public static boolean isBlank(String s) {
        // True for null, "" and strings made only of whitespace; false as soon as one
        // non-whitespace character is found. Unlike isEmptyString, "  " counts as blank.
        boolean blank = false;
        if (s != null) {
            int length = s.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(s.charAt(i))) {
                        return blank;
                    }
                }
                return true;
            }
        }
        return true;
    }

    public static boolean dispatchPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
        // The return value reports whether the event was fully populated and should stop being
        // dispatched.
        return ((View.AccessibilityDelegate) delegate).dispatchPopulateAccessibilityEvent(host, event);
    }

    public static void onInitializeAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onInitializeAccessibilityEvent(host, event);
    }

    public static boolean performAccessibilityAction2(Object delegate, View host, int action, Bundle args) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(host, action, args);
    }

    public static boolean isChecked2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).isChecked();
    }

    public static void sendAccessibilityEvent2(Object delegate, View host, int eventType) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEvent(host, eventType);
    }

    public static void sendAccessibilityEventUnchecked2(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEventUnchecked(host, event);
    }

    public static boolean isScrollable2(Object nodeInfo) {
        return ((AccessibilityNodeInfo) nodeInfo).isScrollable();
    }

    public static void openUrl(Activity activity, String url) {
        // A URL that no installed app can open is silently ignored. A null url makes Uri.parse
        // throw NullPointerException, which is not caught.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static boolean saveRoomNumber(String roomNumber) {
        // Writes to the room_info preferences in private mode with commit, which blocks until the
        // write finishes and returns its success.
        return KtvApplication.getInstance().getSharedPreferences("room_info", 0).edit()
                .putString("room_number", roomNumber).commit();
    }

    public static boolean saveLastComeInNumber(String number) {
        // The session copy is updated first, so UserSession.lastText changes even when the commit
        // fails.
        UserSession.lastText = number;
        return KtvApplication.getInstance().getSharedPreferences("room_info", 0).edit()
                .putString("last_come_into_number", number).commit();
    }

    public static boolean clearLastComeInNumber() {
        // Sets the session copy to "" and removes the stored key, so getLastComeInNumber then
        // returns null.
        UserSession.lastText = "";
        return KtvApplication.getInstance().getSharedPreferences("room_info", 0).edit()
                .remove("last_come_into_number").commit();
    }

    public static String getLastComeInNumber(Context context) {
        // null when no code was ever saved or it has been cleared.
        return context.getSharedPreferences("room_info", 0).getString("last_come_into_number", null);
    }

    public static boolean isExternalStorageMounted() {
        // Only the read-write "mounted" state counts; read-only media gives false.
        return Environment.getExternalStorageState().equals("mounted");
    }

    public static boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();
        // The ternary yields 0 for a non-empty state, so the first test means the state string is
        // non-empty. Both mounted and mounted_ro are then accepted, and the storage directory must
        // be non-null.
        return (externalStorageState != null && externalStorageState.length() > 0 ? 0 : 1) == 0
                && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro"))
                && Environment.getExternalStorageDirectory() != null;
    }

    public static String formatDate(String date) {
        // Parses yyyy-MM-dd and formats the result with the output pattern; null when the input
        // does not parse. parse accepts trailing text after a valid date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String formatted;
        try {
            Date parsed = format.parse(date);
            formatted = new SimpleDateFormat("").format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
            formatted = null;
        }
        return formatted;
    }

    /**
     * Draws the bitmap onto a new ARGB_8888 copy, shrinks it so its longer side is at most
     * maxSize, and writes it as JPEG at quality 90 to path. It returns the scaled bitmap, or null
     * when bitmap is null or compress reports failure.
     */
    public static Bitmap saveScaledJpeg(Bitmap bitmap, String path, int maxSize) {
        OutputStream stream = null;
        Bitmap scaledBitmap;
        if (bitmap == null) {
            scaledBitmap = null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap copyBitmap = null;
            scaledBitmap = null;
            try {
                new Paint().setColor(-2040602);
                copyBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(copyBitmap);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                canvas.save(31);
                canvas.restore();
                Matrix matrix = new Matrix();
                // Only an image over maxSize on some side is scaled: 2000×1000 with 1000 gives
                // 1000×500, while 800×600 keeps its size.
                if (copyBitmap.getWidth() > maxSize || copyBitmap.getHeight() > maxSize) {
                    BitmapFactory.Options options = buildOptions(copyBitmap.getWidth(), copyBitmap.getHeight(), maxSize);
                    matrix.postScale((float) options.outWidth / copyBitmap.getWidth(),
                            (float) options.outHeight / copyBitmap.getHeight());
                }
                // copyBitmap is mutable, so createBitmap returns a new bitmap even with an
                // identity matrix, and recycling copyBitmap in finally leaves the result intact.
                scaledBitmap = Bitmap.createBitmap(copyBitmap, 0, 0, copyBitmap.getWidth(), copyBitmap.getHeight(),
                        matrix, false);
                // Missing parent directories are created before the file is opened.
                File parentFile = new File(path).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                stream = new FileOutputStream(path);
                // When compress reports failure, the scaled bitmap is recycled and null is
                // returned.
                if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream) && scaledBitmap != null
                        && !scaledBitmap.isRecycled()) {
                    scaledBitmap.recycle();
                    scaledBitmap = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
            } finally {
                // This runs after any Exception or OutOfMemoryError, both swallowed above, so the
                // intermediate copy is released in every case. After such an error, scaledBitmap
                // is null unless it was created before the failure.
                if (copyBitmap != null && !copyBitmap.isRecycled()) {
                    copyBitmap.recycle();
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return scaledBitmap;
    }

    public static void requestNowSong(String ktvCode, String roomCode, Activity activity, ResultCallback callback,
                                      boolean isProxy) {
        // Asks asynchronously for the song now playing in the room. SingerBindCallback receives
        // the result together with the caller's callback, activity and proxy flag.
        SignedRequest req = new SignedRequest("nowSong");
        req.putString("", ktvCode);
        req.putString("roomCode", roomCode);
        AppServerClient.sendAsync(req, new SingerBindCallback(callback, activity, isProxy));
    }

    public static String extractQueryValue(String pair) {
        // Returns the text between the first and second '=' with double quotes removed, or null
        // when there is no value. trade_no="42" gives 42, a=b=c gives b, and key= gives null.
        String[] parts = pair.split("=");
        String value = null;
        if (parts.length > 1) {
            value = parts[1];
            if (value.contains("\"")) {
                value = value.replaceAll("\"", "");
            }
        }
        return value;
    }

    public static String readFileText(String path) {
        String text;
        // Returns null for an absent file. Otherwise the lines are joined without separators, so
        // "a\nb" reads back as "ab". On an I/O error, the text read so far is returned.
        if (!new File(path).exists()) {
            text = null;
        } else {
            StringBuilder builder = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        reader.close();
                        break;
                    }
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            text = builder.toString();
        }
        return text;
    }

    public static void unbindKtvRoomSync(Context context, ResultCallback callback) {
        // Same request as showBindDialogAuto, but synchronous and with a non-null callback
        // required. Code 100 clears the room and the last code and reports true; any other code
        // reports false. The default user gets no callback at all.
        if (!UserSession.isDefaultUser()) {
            SignedRequest req = new SignedRequest("bindKtvRoom");
            req.putString("qrcode", getLastComeInNumber(context));
            req.putString("", "");
            if (AppServerClient.sendSync(req).code == 100) {
                UserSession.clearRoom();
                clearLastComeInNumber();
                callback.onResult("", true);
            } else {
                callback.onResult("", false);
            }
        }
    }

    public static void deleteDirectory(String path) {
        // Deletes the contents, then the directory itself. Errors are printed and swallowed, and a
        // failed File.delete is not reported.
        try {
            deleteDirectoryContents(path);
            new File(path).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when at least one subdirectory was found, not when deletion succeeded. A
     * plain file or an absent path returns false and deletes nothing.
     */
    public static boolean deleteDirectoryContents(String path) {
        int deleted = 0;
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            String[] names = file.list();
            int hasSubDir = 0;
            for (int i = 0; i < names.length; i++) {
                File child;
                // The child path avoids a doubled separator when path already ends with one.
                if (path.endsWith(File.separator)) {
                    child = new File(path + names[i]);
                } else {
                    child = new File(path + File.separator + names[i]);
                }
                if (child.isFile()) {
                    child.delete();
                }
                // Subdirectories are emptied recursively and then removed through deleteDirectory.
                if (child.isDirectory()) {
                    deleteDirectoryContents(path + "/" + names[i]);
                    deleteDirectory(path + "/" + names[i]);
                    hasSubDir = 1;
                }
            }
            deleted = hasSubDir;
        }
        return deleted != 0;
    }

    public static void queryRoomUsers(HttpResultCallback callback) {
        // Reads UserSession.currentRoom without checking hasRoom, so a room must be bound before
        // this is called.
        SignedRequest req = new SignedRequest("nowRoomUser");
        req.putString("", UserSession.currentRoom.ktvCode);
        req.putString("roomCode", UserSession.currentRoom.roomCode);
        AppServerClient.sendAsync(req, callback);
    }

    public static void clickIfLoggedIn(IndexedClickListener listener) {
        // Calls the listener with a null dialog and index 1, and only for a logged-in account;
        // otherwise nothing happens.
        if (UserSession.hasLoginAccount()) {
            listener.onClick(null, 1);
        }
    }

    public static void showStockDialog(Activity activity, StockBean bean) {
        new StockBuyDialog(activity, bean).show();
    }

    public static void showNoNetworkDialog(Activity activity) {
        // Single-button dialog with the network-unavailable text and no listener.
        showDialogNoButton(activity, activity.getString(R.string.network_is_unavailable),
                activity.getString(R.string.dialog_ok_button), null);
    }

    public static void showPicMenu(Context context, boolean isRoom, DialogCallback callback) {
        new ImageOptDialog(context, isRoom, callback).show();
    }

    public static void showMessageMenu(Context context, MenuCallback callback) {
        new ItemOptDialog(context, callback).show();
    }
}
