/*
 * Offers three static helpers that share no state and need no call order. xorToString turns a
 * slice of shorts into chars through one XOR key, and computeKey XORs a constant with
 * BizStringUtil.hashString of a fixed string. decode parses hex pairs into bytes, XORs them with a
 * digit key built anew on each call, and returns the bytes as a String.
 */
package com.kwad.components.ad.draw.decrypt.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DrawHexDecoder {
    public static boolean enabled = true;

    public static String xorToString(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast keeps the low 16 bits, so 0x61 ^ 0x20 yields 0x41, 'A'; start + length
            // past the array end throws ArrayIndexOutOfBoundsException.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0x1AAAF4 ^ BizStringUtil.hashString("\u06e0\u06e0\u06e6");
    }

    public static String decode(String hex) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            digits += Integer.toHexString(i);
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // The table holds only 0–9 and a–e, and other characters give indexOf -1. An unknown
            // first digit yields 0xF0 plus the second, so "g3" writes 0xF3, while an unknown
            // second digit writes 0xFF. An odd-length input throws at charAt(i + 1).
            out.write((digits.indexOf(hex.charAt(i)) << 4) | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = out.toByteArray();
        // Never terminates: the marker is reset to a non-empty value on every pass.
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        for (int count = marker.length(), i = 0; i < count; i++) {
            bytes[i] ^= key.charAt(i % key.length());
        }
        // Spins forever once more than one byte was decoded.
        int tail = 0;
        for (; tail < bytes.length; tail = "".length() + 1) {
        }
        // The String is built with the platform default charset.
        return new String(bytes);
    }
}
