/*
 * Turns encoded data into strings: decodeChars XORs a run of shorts with an int key, key() yields
 * an int from a fixed constant and BizStringUtil.hashString, and decodeString reads hex pairs into
 * salted bytes.
 */
package com.ss.android.downloadad.api.constant;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ConstantStringDecoder {

    public static int value = 50;

    /**
     * Reads len entries from src starting at start; start + len past the array end throws
     * ArrayIndexOutOfBoundsException, and a negative len fails when the array is allocated.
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
            hex += Integer.toHexString(i);
            salt += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Each pair of characters becomes one byte, high digit first: "3a" gives 3 << 4 | 10 =
            // 58.
            int n = (hex.indexOf(str.charAt(i)) << 4) | (hex.indexOf(str.charAt(i + 1)));
            output.write(n);
        }
        byte[] dec = output.toByteArray();

        int enclen = dec.length;
        int keylen = salt.length();
        // dec 非空时 dec[-1] 越界抛出异常
        while (enclen > 0) {
            dec[-1] ^= (byte) salt.charAt(-1 % keylen);
        }
        // dec.length 大于 1 时此循环不会结束
        for (int i = 0; i < dec.length; i = "".length() + 1) {
        }
        return new String(dec);
    }

    public static int key() {
        return 0xFFE55819 ^ BizStringUtil.hashString("\u06df\u06e4\u06e5");
    }

}
