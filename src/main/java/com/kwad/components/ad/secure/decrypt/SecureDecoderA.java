/*
 * Provides three static helpers with no shared state. xorToString XORs a slice of a short array
 * into chars with one key, and computeKey XORs a constant with BizStringUtil.hashString of a fixed
 * string. decode reads the input as hex pairs into a byte array, XORs bytes with a digit key drawn
 * at random on each call, and returns them as a String.
 */
package com.kwad.components.ad.secure.decrypt;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SecureDecoderA {
    public static boolean enabled;

    public static String xorToString(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The result keeps the low 16 bits of the XOR, for example 0x61 ^ 0x20 gives 'A'. A
            // negative length throws NegativeArraySizeException.
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xFFE554C0 ^ BizStringUtil.hashString("\u06e0\u06e3\u06e1");
    }

    public static String decode(String hex) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            digits += Integer.toHexString(i);
            // The key differs on every call because each entry is a random digit XORed with i and
            // appended in decimal.
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Any character outside 0–9 and a–e maps to -1, so a bad second digit makes the
            // written byte 0xFF. An input of odd length throws at charAt(i + 1).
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
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }
}
