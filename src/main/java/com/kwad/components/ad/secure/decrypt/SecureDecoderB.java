/*
 * Holds three independent static helpers. xorToString XORs each short in a range with one key and
 * collects the results as chars, and computeKey XORs a constant with BizStringUtil.hashString of a
 * fixed string. decode converts hex pairs to bytes, XORs a prefix of them with a random digit key
 * generated per call, and returns the bytes as a String.
 */
package com.kwad.components.ad.secure.decrypt;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SecureDecoderB {
    public static boolean enabled = true;

    public static String xorToString(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits survive the char cast, so 0x61 ^ 0x20 becomes 0x41, 'A'.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xFFFF2320 ^ BizStringUtil.hashString("\u06e5\u06e2");
    }

    public static String decode(String hex) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            digits += Integer.toHexString(i);
            // Each entry is a random 0–9 XORed with i, written in decimal. For example, 7 ^ 8
            // appends "15", so the key length varies from 15 to 28.
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair gives high nibble then low nibble, for example "3a" gives 0x3A. A
            // character outside 0–9 and a–e gives -1, and with a bad second digit the byte becomes
            // 0xFF.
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
        int count = marker.length();
        int i = 0;
        while (i < count) {
            // The key character's code, 0x30–0x39, is XORed in, so 0x41 with '7' gives 0x76.
            bytes[i] ^= key.charAt(i % key.length());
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
