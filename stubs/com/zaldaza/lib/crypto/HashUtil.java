// Stand-in for the maker's in-house library com.zaldaza.lib (not served by any registry).
package com.zaldaza.lib.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
	/** The lower-case hex MD5 of the bytes; null when there are none. */
	public static String file_md5(byte[] bytes) {
		if (bytes == null) return null;
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
