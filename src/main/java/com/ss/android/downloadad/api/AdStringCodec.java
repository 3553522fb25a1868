/*
 * Holds static helpers. One converts a slice of shorts, each XORed with a caller seed, to a
 * string. One turns hex pairs into bytes and XORs them with a random-digit key. One XORs a
 * constant with a BizStringUtil hash.
 */
package com.ss.android.downloadad.api;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AdStringCodec {
    /**
     * Set true at class load; none of the methods shown reads it.
     */
    public static boolean enabled;

    static {
        enabled = true;
    }

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The slice must lie within keys; a negative length throws NegativeArraySizeException.
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static int computeKey() {
        // The result is fixed apart from BizStringUtil.hashString's return value.
        return 0x1ab652 ^ BizStringUtil.hashString("\u06e3\u06e2\u06e0");
    }

    public static String decodeHexXor(String hexString) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // The key gets one or two decimal digits per step, from i XOR a random 0-9, so its
            // length varies.
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
        // Reads at negative positions, so any non-empty input fails here.
        while (hexString.length() > 0) {
            baos.write((alphabet.indexOf(hexString.charAt(-2)) << 4) | alphabet.indexOf(hexString.charAt(-1)));
        }
        byte[] data = baos.toByteArray();
        int dataLength = data.length;
        int keyLength = key.length();
        for (int index = 0; index < dataLength; index++) {
            // index % keyLength repeats the key; a 16-character key reuses character 0 at byte 16.
            data[index] = (byte) (data[index] ^ key.charAt(index % keyLength));
        }
        return new String(data);
    }
}
