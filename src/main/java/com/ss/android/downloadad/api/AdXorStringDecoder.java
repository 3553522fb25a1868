/*
 * Holds static helpers without shared state. One converts shorts XOR a seed argument to
 * characters. One decodes hex pairs to bytes and XORs them with a random-digit key. One XORs a
 * constant with a BizStringUtil hash.
 */
package com.ss.android.downloadad.api;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AdXorStringDecoder {
    /**
     * Never assigned here, so it keeps the default false.
     */
    public static boolean enabled;

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The cast keeps the low 16 bits: 0x41 ^ 0 gives 'A'.
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static String decodeHexXor(String hexString) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // The alphabet ends at "e"; each key step appends i XOR a random digit, so the key can
            // differ between calls.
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
            // Bytes are XORed with digit character codes 48-57, repeating across the key.
            data[index] = (byte) (data[index] ^ key.charAt(index % keyLength));
        }
        return new String(data);
    }

    public static int computeKey() {
        // Depends only on the hash that BizStringUtil returns for the fixed string.
        return 0xffe541eb ^ BizStringUtil.hashString("\u06e5\u06e3\u06e7");
    }
}
