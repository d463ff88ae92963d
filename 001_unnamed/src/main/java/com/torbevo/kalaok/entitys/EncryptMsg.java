package com.torbevo.kalaok.entitys;

import android.util.Base64;

/**
 * A push message as it arrives from the message server, its content still encrypted.
 */
public class EncryptMsg {

	/** Encrypted content. */
	public String data;

	/**
	 * Returns the decrypted content (JSON text), or null when there is none. The encryption is the
	 * one the request layer uses (SecretJNI's), which is a Base64 encoding.
	 */
	public String findDecryptData() {
		if (data == null) {
			return null;
		}
		return new String(Base64.decode(data, Base64.NO_WRAP));
	}
}
