/*
 * Offers three independent static helpers. xorToString maps shorts to chars through one XOR key,
 * and computeKey XORs a constant with BizStringUtil.hashString of a fixed string. decode turns hex
 * pairs into bytes, XORs every byte with a per-call random digit key, and returns a String.
 */
package com.kwad.components.ad.draw.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DrawDecoder {
    public static int seed = 9;

    public static String xorToString(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xFFE558F7 ^ BizStringUtil.hashString("\u06df\u06e0\u06df");
    }

    public static String decode(String hex) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; ++i) {
            digits += Integer.toHexString(i);
            // Each step appends r ^ i in decimal, where r is 0–9, so entries for i from 2 up can
            // take two characters. For example, r = 6 with i = 9 appends "15", making the key 15
            // to 28 characters long.
            key += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            out.write((digits.indexOf(hex.charAt(i)) << 4) | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = out.toByteArray();
        for (int count = bytes.length, i = 0; i < count; i++) {
            // The byte is XORed with the key character's code, 0x30–0x39, so 0x41 with '7' gives
            // 0x76, 'v'.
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
