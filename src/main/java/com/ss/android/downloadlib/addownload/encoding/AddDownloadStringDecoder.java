/*
 * Static string decoders: decodeChars XORs a range of shorts with an int key, key() computes an
 * int of that kind from a constant and BizStringUtil.hashString, and decodeString parses hex pairs
 * then XORs each byte with a salt.
 */
package com.ss.android.downloadlib.addownload.encoding;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AddDownloadStringDecoder {

    public static int value = 67;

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
            // salt appends i XOR a random 0 to 9 digit as decimal text, so its length varies
            // between calls: i = 10 gives "10" with 0 but "2" with 8.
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
            // Byte i is XORed with the low byte of salt.charAt(i % keylen), which is always an
            // ASCII digit.
            dec[i] ^= (byte) salt.charAt(i % keylen);
        }
        return new String(dec);
    }

    public static int key() {
        return 0xFFE541BC ^ BizStringUtil.hashString("\u06e5\u06e3\u06e8");
    }

}
