/*
 * Groups three independent static helpers. xorToString turns a range of shorts into chars by
 * XORing each with one key, and computeKey XORs a constant with BizStringUtil.hashString of a
 * fixed string. decode builds bytes from hex pairs and a random digit key on each call, then
 * returns the bytes as a String.
 */
package com.kwad.components.ad.secure.decrypt;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SecureDecoderC {
    public static int offset = -56;

    public static String xorToString(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The cast keeps the low 16 bits, so 0x61 ^ 0x20 yields 'A'.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0x1AA859 ^ BizStringUtil.hashString("\u06df\u06e8\u06e7");
    }

    public static String decode(String hex) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            digits += Integer.toHexString(i);
            // Each entry is a random digit XORed with i and appended in decimal, giving a 15- to
            // 28-character key that differs per call.
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Digits are looked up in the 0–9 and a–e table, so "3a" writes 0x3A. An unlisted
            // second digit writes 0xFF, and odd-length input throws at charAt(i + 1).
            out.write((digits.indexOf(hex.charAt(i)) << 4) | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = out.toByteArray();
        int count = bytes.length;
        int keyLength = key.length();
        // Indexes -1, so any non-empty result throws here.
        while (count > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        // Spins forever once more than one byte was decoded.
        int tail = 0;
        for (; tail < bytes.length; tail = "".length() + 1) {
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }
}
