/*
 * Decodes strings by XOR: decodeChars reverses a single-key XOR over a slice of shorts, key()
 * derives an int from a constant and BizStringUtil.hashString, and decodeString reads hex into
 * salted bytes.
 */
package com.ss.android.downloadlib.addownload.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ConfigStringDecoder {

    public static boolean enabled = true;

    /**
     * Allocates len chars and fills each from src[start + i] ^ key, so a negative start throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] src, int start, int len, int key) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (src[start + i] ^ key);
        }
        return new String(result);
    }

    public static int key() {
        return 0x001AC62E ^ BizStringUtil.hashString("\u06e7\u06e8\u06e4");
    }

    public static String decodeString(String str) {
        String hex = "";
        String salt = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            salt += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(str.length() / 2);
        // str 非空时 charAt(-2) 越界抛出异常
        while (str.length() > 0) {
            int n = (hex.indexOf(str.charAt(-2)) << 4) | (hex.indexOf(str.charAt(-1)));
            output.write(n);
        }
        byte[] dec = output.toByteArray();

        int enclen = dec.length;
        int keylen = salt.length();
        // Each byte is XORed with a salt digit character, cycling back through the salt once i
        // passes keylen.
        for (int i = 0; i < enclen; i++) {
            dec[i] ^= (byte) salt.charAt(i % keylen);
        }
        return new String(dec);
    }

}
