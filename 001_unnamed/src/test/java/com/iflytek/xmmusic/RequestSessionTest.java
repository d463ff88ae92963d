/*
 * Checks two parts of the request layer under Robolectric. The first is SignedRequest's output
 * parameters: the service name, the JSON body Base64-encoded in data_e, and a signature that the
 * test works out again from timestamp, nonce and data_e. The second is KtvHelper's session cache,
 * where a saved room reads back, but a default user and a header with an empty utoken read back as
 * null.
 */
package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.RoomInfo;
import com.torbevo.kalaok.entitys.UserInfo;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.KtvHelper;
import unnamed.SignedRequest;

/** The request layer's signing and the session cache the start rests on. */
@RunWith(RobolectricTestRunner.class)
public class RequestSessionTest {

    @Test
    public void signedParamsCarryTheBodyAndSignTimestampNonceAndData() throws Exception {
        // The constructor argument becomes the service parameter, and each putString adds a field
        // to the JSON body that ends up in data_e.
        SignedRequest request = new SignedRequest("city");
        request.putString("keyword", "Hefei");
        List<NameValuePair> params = request.getSignedParams();
        Map<String, String> map = new HashMap<String, String>();
        for (NameValuePair pair : params) {
            map.put(pair.getName(), pair.getValue());
        }
        assertEquals("city", map.get("service"));
        // data_e decodes with Base64.DEFAULT to a UTF-8 JSON text, so the field shows up as
        // "keyword":"Hefei" inside it.
        String body = new String(Base64.decode(map.get("data_e"), Base64.DEFAULT), "UTF-8");
        assertTrue(body, body.contains("\"keyword\":\"Hefei\""));
        // Works the signature out independently: SHA-1 over the three strings joined in the order
        // timestamp, nonce, data_e, then Base64 without line breaks.
        byte[] digest = MessageDigest.getInstance("SHA-1")
                .digest((map.get("timestamp") + map.get("nonce") + map.get("data_e")).getBytes());
        assertEquals(Base64.encodeToString(digest, Base64.NO_WRAP), map.get("signature"));
        // signing happens once: asking again adds nothing
        assertEquals(params.size(), request.getSignedParams().size());
    }

    @Test
    public void roomSurvivesSaveAndReloadWhileDefaultUserAndHeaderAreNotCached() {
        RoomInfo room = new RoomInfo();
        room.roomCode = "R808";
        room.roomName = "808";
        KtvHelper.saveRoomInfo(room);
        assertEquals("R808", KtvHelper.getCachedRoomInfo().roomCode);

        // A freshly made UserInfo with no fields set is not kept, so there is no current user
        // afterwards.
        KtvHelper.saveUserInfo(new UserInfo());
        assertNull(KtvHelper.getCurrentUser());
        PostHeader header = new PostHeader();
        header.uid = "1";
        // A header with uid 1 but an empty utoken is not stored either.
        header.utoken = "";
        KtvHelper.savePostHeader(header);
        assertNull(KtvHelper.getCachedPostHeader());
    }
}
