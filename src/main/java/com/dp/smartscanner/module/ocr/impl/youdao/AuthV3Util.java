/*
 * Builds a request signature as a 64-character lowercase hex SHA-256 digest over constant key and
 * secret strings plus the caller's text, salt and timestamp.
 */
package com.dp.smartscanner.module.ocr.impl.youdao;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class AuthV3Util {
    public AuthV3Util() {
    }

    // SHA-256 hex of appKey + input + salt + curtime + appSecret; inputs longer than 20 chars
    // are shortened to the first 10 chars + length + the last 10 chars
    public static String computeSign(String q, String salt, String curtime) throws NoSuchAlgorithmException {
        StringBuilder signStr = new StringBuilder();
        signStr.append("YOUR_APP_KEY");
        // A null q skips shortening and StringBuilder appends it as the four letters "null".
        if (q != null) {
            int len = q.length();
            // For a 25-character q, the signed text is characters 0 to 9, then "25", then
            // characters 15 to 24. A q of 20 characters or fewer is used whole.
            if (len > 20) {
                q = q.substring(0, 10) + len + q.substring(len - 10, len);
            }
        }
        signStr.append(q);
        signStr.append(salt);
        signStr.append(curtime);
        signStr.append("YOUR_APP_SECRET");
        // getBytes() uses the platform default charset, so the digest of non-ASCII text depends on
        // it.
        byte[] signBytes = signStr.toString().getBytes();
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        messageDigest.update(signBytes);
        byte[] bytes = messageDigest.digest();
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 255 maps the signed byte to 0 to 255. Values below 16 give one hex
            // digit, which gets a leading zero, so each byte always adds two characters.
            String shaHex = Integer.toHexString(b & 255);
            if (shaHex.length() == 1) {
                result.append("0");
            }
            result.append(shaHex);
        }
        return result.toString();
    }
}
