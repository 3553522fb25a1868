/*
 * XOR-based string decoding: decodeChars undoes a single-key XOR over part of a short array, key()
 * supplies an int derived from BizStringUtil.hashString, and decodeString converts hex text into
 * salted bytes.
 */
package com.ss.android.downloadlib.addownload.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AdStringDecoder {

    public static int value = 81;

    public static String decodeChars(short[] src, int start, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (src[start + i] ^ key);
        }
        return new String(result);
    }

    /**
     * XORs the constant with the hash of the fixed three-character string, so the result changes
     * only if hashString's output does.
     */
    public static int key() {
        return 0xFFE53A22 ^ BizStringUtil.hashString("\u06e7\u06e6\u06e0");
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
            // An odd-length str makes charAt(i + 1) throw StringIndexOutOfBoundsException on the
            // last step.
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
