/*
 * Holds the state of one WeChat share: a context, the result callback and the receiver that
 * reports to it. WXShareReceiver reads listener and shareReceiver directly, so other code must
 * assign both before a result broadcast arrives. compressBitmap is static and uses none of this
 * state; it encodes an image into a byte array of at most 32768 bytes.
 */
package com.iflytek.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

import unnamed.WeChatShareResultCallback;

public final class ShareToWechatInvoker {
    public WeChatShareResultCallback listener;

    /**
     * Encodes the bitmap, scaling it down until the result fits into 32 KB.
     * The given bitmap is recycled afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean isThumbnail) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (stream.toByteArray().length > 32768) {
            // Byte size follows area, so the side is scaled by the square root of the ratio. For
            // example, a 131072-byte PNG gives sqrt(0.25) = 0.5 per side, aiming near a quarter of
            // the size.
            float scale = (float) Math.sqrt(32768.0F / stream.toByteArray().length);
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            stream.reset();
            // After scaling, JPEG at quality 85 is used instead of PNG.
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            while (stream.toByteArray().length > 32768) {
                System.out.println(stream.toByteArray().length);
                // This replaces the first scale, so each pass shrinks the previous result to 90%
                // per side until the JPEG fits.
                matrix.setScale(0.9F, 0.9F);
                scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);
                stream.reset();
                scaled.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            }
        }

        // The input is recycled even when no scaling was needed, so callers must not draw it
        // afterwards.
        bitmap.recycle();
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * WXShareReceiver unregisters the receiver held here after it reports a result.
     */
    public ShareToWechatInvoker$WXShareReceiver shareReceiver;
    public Context context;

    public ShareToWechatInvoker(Context context) {
        this.context = context;
    }

    
}
