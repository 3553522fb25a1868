/*
 * Holds static string helpers with no shared state. One maps a range of shorts XOR a seed argument
 * to characters. One parses a hex string and XORs the bytes with a key built from random digits.
 * One XORs a constant with a BizStringUtil hash.
 */
package com.ss.android.download.api.download.decoder;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ByteXorDecoder {
    /**
     * Assigned 25 at class load; the seed parameter of xorShortsToString hides it.
     */
    public static int seed;

    static {
        seed = 25;
    }

    // XORs each short of the given range with seed and joins the results into a string.
    public static String xorShortsToString(short[] keys, int offset, int length, int seed) {
        char[] decoded_chars = new char[length];
        for (int i = 0; i < length; i++) {
            decoded_chars[i] = (char) (keys[offset + i] ^ seed);
        }
        return new String(decoded_chars);
    }

    public static int computeKey() {
        // Uses a fixed constant and a fixed string, so the result changes only if the hash method
        // does.
        return 0x1aa720 ^ BizStringUtil.hashString("\u06df\u06e0\u06e3");
    }

    public static String decodeHexXor(String hexString) {
        String alphabet = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            alphabet = alphabet + Integer.toHexString(i);
            // Fifteen steps build the alphabet "0"-"e"; each step adds i XOR a random 0-9 to the
            // key as decimal text.
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // The initial capacity is half the input length, one byte per two hex digits.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexString.length() / 2);
        // Reads at negative positions, so any non-empty input fails here.
        while (hexString.length() > 0) {
            baos.write((alphabet.indexOf(hexString.charAt(-2)) << 4) | alphabet.indexOf(hexString.charAt(-1)));
        }
        byte[] data = baos.toByteArray();
        int keyLength = key.length();
        int index = 0;
        for (int dataLength = data.length; index < dataLength; dataLength = dataLength) {
            // Each key character is an ASCII digit, so every byte is XORed with a value from 48 to
            // 57, cycling through the key.
            data[index] = (byte) (data[index] ^ key.charAt(index % keyLength));
            index++;
        }
        return new String(data);
    }
}
