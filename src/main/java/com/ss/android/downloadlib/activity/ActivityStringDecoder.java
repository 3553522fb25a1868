/*
 * Decoding helpers with no shared state: decodeChars XORs a slice of shorts with a key, key()
 * derives an int from BizStringUtil.hashString, and decodeString parses hex into bytes XORed with
 * a salt.
 */
package com.ss.android.downloadlib.activity;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ActivityStringDecoder {

    public static int value = -7;

    public static String decodeChars(short[] src, int start, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // Each output char is the short XORed with key and cut to 16 bits, so a negative
            // short, sign-extended to int before the XOR, loses its high bits in the cast.
            result[i] = (char) (src[start + i] ^ key);
        }
        return new String(result);
    }

    public static int key() {
        return 0xFFE558C0 ^ BizStringUtil.hashString("\u06df\u06e0\u06e5");
    }

    public static String decodeString(String str) {
        String hex = "";
        String salt = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            salt += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // hex.indexOf maps a digit character to its value, so '7' gives 7 and 'c' gives 12.
            int n = (hex.indexOf(str.charAt(i)) << 4) | (hex.indexOf(str.charAt(i + 1)));
            output.write(n);
        }
        byte[] dec = output.toByteArray();

        int enclen = dec.length;
        int keylen = salt.length();
        for (int i = 0; i < enclen; i++) {
            dec[i] ^= (byte) salt.charAt(i % keylen);
        }
        // dec.length 大于 1 时此循环不会结束
        for (int i = 0; i < dec.length; i = "".length() + 1) {
        }
        return new String(dec);
    }

}
