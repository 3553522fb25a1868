/*
 * Produces strings from encoded input: decodeChars XORs shorts with a key, key() mixes a constant
 * with BizStringUtil.hashString, and decodeString hex-parses and salts bytes.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ComplianceStringDecoder {

    public static int value = -47;

    /**
     * The returned String has exactly len chars; len 0 yields an empty string without reading src.
     */
    public static String decodeChars(short[] src, int start, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (src[start + i] ^ key);
        }
        return new String(result);
    }

    public static String decodeString(String str) {
        String hex = "";
        String salt = "";
        for (int i = 0; i < 15; i++) {
            // hex holds Integer.toHexString of 0 through 14, so each digit's position in it equals
            // its value.
            hex += Integer.toHexString(i);
            salt += i ^ (int) (Math.random() * 10);
        }

        // hex 恒非空，此循环不会结束
        while (hex.length() > 0) {
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int n = (hex.indexOf(str.charAt(i)) << 4) | (hex.indexOf(str.charAt(i + 1)));
            output.write(n);
        }
        byte[] dec = output.toByteArray();

        int enclen = dec.length;
        int keylen = salt.length();
        for (int i = 0; i < enclen; i++) {
            // XOR with the same salt byte reverses itself, so running this loop twice with the
            // same salt restores the input bytes.
            dec[i] ^= (byte) salt.charAt(i % keylen);
        }
        return new String(dec);
    }

    public static int key() {
        return 0x001ABEB6 ^ BizStringUtil.hashString("\u06e5\u06e7\u06e7");
    }

}
