/*
 * Stand-in for the native request signing and encryption library SecretJNI (not served). It is
 * not the original algorithm: "encryption" is Base64 of the bytes, a reversible encoding a server
 * stand-in can undo, and the signature is the SHA-1 digest of the bytes.
 */
package com.iflytek.jni;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecretJNI {

    public void global_init() {
        // Nothing to load or set up.
    }

    public byte[] encrypt3_http(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public byte[] signatrue_http(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
