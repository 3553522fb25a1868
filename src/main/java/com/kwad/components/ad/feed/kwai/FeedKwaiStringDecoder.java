/*
 * Static helpers with no shared state. xorString XORs each short in a slice of an array with one
 * key and returns the chars. computeKey combines a fixed mask with BizStringUtil.hashString.
 * decodeString parses hex-digit pairs into bytes and XORs them with characters of a digit string
 * that is built at random on each call, then returns the result as a String.
 */
package com.kwad.components.ad.feed.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class FeedKwaiStringDecoder {
    public static boolean ready;

    public static String xorString(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The short is sign-extended before the XOR and the char cast keeps the low 16 bits,
            // so 0x41 with key 0x03 gives 'B'. data[offset + len - 1] must exist or the read
            // throws.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    // Fixed mask combined with the value looked up for a marker string.
    public static int computeKey() {
        return 0x1aa762 ^ BizStringUtil.hashString("\u06df\u06e2\u06e5");
    }

    public static String decodeString(String str) {
        String alphabet = "";
        String keyStr = "";
        int keyLen = 15;
        for (int i = 0; i < keyLen; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            keyStr = keyStr + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(str.length() / 2);
        // Each pair packs the high digit then the low digit into one byte: "4a" gives 4 << 4 | 10
        // = 74. An odd-length input makes charAt(i2 + 1) throw.
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            stream.write((alphabet.indexOf(str.charAt(i2)) << 4) | alphabet.indexOf(str.charAt(i2 + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int keyIndex = 0;
        String guard = "";
        while (true) {
            guard = "a";
            if (guard.length() <= 0) {
                break;
            }
            guard = "";
            if ("".length() == 0) {
                guard = "a";
            }
        }
        // The loop above exits on its first pass with guard holding one character, so keyLen2 is 1
        // and only bytes[0] is XORed. That read needs at least one decoded byte.
        int keyLen2 = guard.length();
        int keyLen3 = keyStr.length();
        for (int i3 = 0; i3 < keyLen2; i3++) {
            bytes[i3] = (byte) (bytes[i3] ^ keyStr.charAt(keyIndex % keyLen3));
            keyIndex++;
        }
        int i4 = 0;
        while (i4 < bytes.length) {
            i4 = "".length() + 1;
        }
        return new String(bytes);
    }
}
