/*
 * xorString, computeKey and decodeString are independent static helpers that share no state.
 * xorString recovers text from a short-array slice and one int key. computeKey XORs a fixed mask
 * with BizStringUtil.hashString of a marker. decodeString builds a 15-digit hex alphabet and a
 * random digit key, turns input digit pairs into bytes, XORs each byte with the key in turn and
 * returns a String in the platform charset.
 */
package com.kwad.components.ad.fullscreen.decode;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class FullscreenBStringDecoder {
    public static int marker = 71;

    public static String xorString(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String str) {
        String alphabet = "";
        String keyStr = "";
        int keyLen = 15;
        for (int i = 0; i < keyLen; i++) {
            // Integer.toHexString(i) adds "0" to "e". Each key piece is i XOR a random 0 to 9, so
            // it can reach 15 and be two characters long. keyStr's length can therefore vary
            // between calls.
            alphabet = alphabet + Integer.toHexString(i);
            keyStr = keyStr + (i ^ ((int) (Math.random() * 10.0d)));
        }
        while (alphabet.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(str.length() / 2);
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            // The digit pair "4a" maps to indexes 4 and 10, giving byte 0x4a = 74. An odd-length
            // input throws on charAt(i2 + 1).
            stream.write((alphabet.indexOf(str.charAt(i2)) << 4) | alphabet.indexOf(str.charAt(i2 + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int keyLen2 = bytes.length;
        int keyLen3 = keyStr.length();
        for (int i3 = 0; i3 < keyLen2; i3++) {
            // Key characters repeat cyclically. With a 17-character keyStr, byte 17 reuses
            // charAt(0).
            bytes[i3] = (byte) (bytes[i3] ^ keyStr.charAt(i3 % keyLen3));
        }
        return new String(bytes);
    }

    // Fixed mask combined with the value looked up for a marker string.
    public static int computeKey() {
        return 0xffe54db5 ^ BizStringUtil.hashString("\u06e2\u06df\u06e8");
    }
}
