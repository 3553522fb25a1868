/*
 * Decodes strings with XOR: decodeShorts flips each short of a slice with a supplied key, and
 * decode parses lowercase hex into bytes under a random-digit key built per call. computeKey
 * returns a fixed constant XORed with a hash of a literal; no state links the methods.
 */
package com.kwad.sdk.ip.direct;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DirectHexXorDecoder {
    public static boolean enabled = true;

    /**
     * For each index the short is sign-extended, XORed with key and truncated to a char; 0x41 with
     * key 0x20 gives 'a'. An out-of-range offset or length throws.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        int k = BizStringUtil.hashString("\u06e3\u06e0\u06e8");
        return 0xffe549cc ^ k;
    }

    public static String decode(String s) {
        int pos = 0;
        String t = "";
        String key1 = "";

        // t spells "0123456789abcde" for hex lookup, and key1 appends the decimal value of a
        // random 0..9 XOR i, so it changes each call.
        for (int i = 0; i < 15; i++) {
            t += Integer.toHexString(i);
            int k = (int) (Math.random() * 10);
            key1 += (k ^ i);
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(s.length() / 2);
        int bn = 0;
        // Two characters form one byte: "4a" is 74. write keeps the low 8 bits.
        for (int i = 0; i < s.length(); i = i + 2) {
            bn = t.indexOf(s.charAt(i)) << 4 | t.indexOf(s.charAt(i + 1));
            bo.write(bn);
        }
        byte[] resultBytes = bo.toByteArray();
        int length = resultBytes.length;
        // index -1 throws as soon as there is any byte
        while (length > 0) {
            resultBytes[-1] ^= key1.charAt(-1 % key1.length());
        }
        for (; pos < resultBytes.length; pos = "".length() + 1) {}
        // Decoding uses the platform default charset.
        return new String(resultBytes);
    }
}
