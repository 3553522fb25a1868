/*
 * Holds static string helpers. One XORs a range of shorts with a seed passed by the caller and
 * turns the results into characters. One parses pairs of hex digits into bytes and XORs them with
 * a key built from random digits. One XORs a constant with a hash from BizStringUtil. None of the
 * methods reads the static field, so they can be called in any order.
 */
package com.ss.android.download.api.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    /**
     * Set to 53 when the class loads; xorShortsToString takes its own seed parameter, which hides
     * this field.
     */
    public static int seed;

    static {
        seed = 53;
    }

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            // offset + length must not exceed keys.length; the cast keeps the low 16 bits, so keys
            // {72, 105} with seed 0 give "Hi".
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static String decodeHexXor(String hexString) {
        int cursor = 0;
        String alphabet = "";
        String key = "";
        // i runs from 0 to 14, so the alphabet is "0123456789abcde". Each step appends i XOR a
        // random digit 0-9 as decimal text, so the key's length and content vary per call; for
        // example, i = 12 and random 3 append "15".
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
        for (int pos = 0; pos < hexString.length(); pos += 2) {
            // The first digit is the high nibble and the second the low, so "4a" gives (4 << 4) |
            // 10 = 74; the input needs an even length or charAt(pos + 1) throws.
            baos.write((alphabet.indexOf(hexString.charAt(pos)) << 4) | alphabet.indexOf(hexString.charAt(pos + 1)));
        }
        byte[] data = baos.toByteArray();
        int keyLength = key.length();
        int dataLength = data.length;
        // Indexes -1, so any non-empty input fails here.
        while (dataLength > 0) {
            data[-1] = (byte) (data[-1] ^ key.charAt(-1 % keyLength));
        }
        // Never ends when data holds more than one byte.
        for (; cursor < data.length; cursor = "".length() + 1) {
        }
        return new String(data);
    }

    public static int computeKey() {
        // Depends only on the hash that BizStringUtil.hashString returns for the fixed string.
        return 0xffe5585e ^ BizStringUtil.hashString("\u06df\u06e7\u06e0");
    }
}
