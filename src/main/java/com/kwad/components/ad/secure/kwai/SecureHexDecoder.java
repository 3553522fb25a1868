/*
 * Provides three independent static helpers. xorToString XORs a range of shorts into chars with
 * one key, and computeKey XORs a constant with BizStringUtil.hashString of a fixed string. decode
 * converts hex pairs into bytes, XORs each byte with a key of random digits generated per call,
 * and returns them as a String.
 */
package com.kwad.components.ad.secure.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SecureHexDecoder {
    public static boolean enabled = true;

    public static String xorToString(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits survive the cast, so 0x61 ^ 0x20 becomes 'A'.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xFFE545A5 ^ BizStringUtil.hashString("\u06e4\u06e5\u06e0");
    }

    public static String decode(String hex) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            digits += Integer.toHexString(i);
            // Each entry is a random 0–9 XORed with i in decimal, so the key is 15 to 28
            // characters long and new on each call.
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // The lookup table covers 0–9 and a–e only. An unknown second digit writes 0xFF, and
            // odd-length input throws at charAt(i + 1).
            out.write((digits.indexOf(hex.charAt(i)) << 4) | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = out.toByteArray();
        int count = bytes.length;
        int keyLength = key.length();
        int i = 0;
        while (i < count) {
            // XORing the key character's code, 0x30–0x39, turns 0x41 with '7' into 0x76.
            bytes[i] ^= key.charAt(i % keyLength);
            i += 1;
        }
        // Spins forever once more than one byte was decoded.
        int tail = 0;
        for (; tail < bytes.length; tail = "".length() + 1) {
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }
}
