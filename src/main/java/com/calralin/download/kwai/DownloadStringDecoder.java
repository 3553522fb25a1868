/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs shorts with a key,
 * getKey derives an int key from BizStringUtil.hashString, and decodeHex turns pairs of hex digits
 * into bytes. The methods share no state.
 */
package com.calralin.download.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DownloadStringDecoder {
    public static int seed = -53;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is widened to int with its sign kept, XORed, then cut to 16 bits by the
            // char cast, so {0x49, 0x68} with key 1 gives "Hi".
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getKey() {
        return BizStringUtil.hashString("\u06e1\u06e6\u06e8") ^ 0xffe550a2;
    }

    public static String decodeHex(String hex) {
        // digits becomes "0123456789abcde", mask a string of random digits
        String digits = "";
        String mask = digits;
        for (int i = 0; i < 15; i++) {
            digits = digits + Integer.toHexString(i);
            mask = mask + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // The first digit's index is shifted left 4 and ORed with the second's, so "4a" gives
            // (4 << 4) | 10 = 74. An odd-length hex makes charAt(i + 1) throw.
            byteArrayOutputStream.write((digits.indexOf(hex.charAt(i)) << 4) | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        String filler = "a";
        // never exits: filler is set back to "a" on every pass
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "a";
            }
        }
        int count = filler.length();
        int maskLength = mask.length();
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) (bytes[i] ^ mask.charAt(i % maskLength));
        }
        int index = 0;
        // loops forever when more than one byte was decoded
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
