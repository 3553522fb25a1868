/*
 * Bundles stateless static helpers. decodeChars XORs each short of a slice with one key to make
 * chars, and computeKey XORs a fixed int with BizStringUtil.hashString of a short literal. decode
 * builds a hex alphabet and a key of random digit characters, and its final step XORs bytes with
 * that repeating key.
 */
package com.kwad.components.ad.interstitial.decoder;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CodecHelper {
    public static int seed = -51;

    /**
     * With key 0x30, a code of 0x71 becomes 'A'. Only the low 16 bits of each XOR survive the char
     * cast, so negative keys still yield valid chars.
     */
    public static String decodeChars(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // XORs the literal int with whatever hash the library returns for the three-character
        // string.
        return 0xffe550e5 ^ BizStringUtil.hashString("\u06e1\u06e4\u06e6");
    }

    public static String decode(String input) {
        String dictionary = "";
        String cipherKey = "";
        int i;

        // Builds the hex alphabet and a random XOR key.
        for (i = 0; i < 15; ++i) {
            dictionary = dictionary + Integer.toHexString(i);
            // Each pass adds one alphabet digit, from "0" to "e", and the decimal text of a random
            // 0 to 9 digit XORed with i.
            cipherKey = cipherKey + ((int) (Math.random() * 10) ^ i);
        }

        // Sized at half the input length, because two hex characters make one byte.
        ByteArrayOutputStream output = new ByteArrayOutputStream(input.length() / 2);

        while (input.length() > 0) {
            output.write(dictionary.indexOf(input.charAt(-2)) << 4 | dictionary.indexOf(input.charAt(-1)));
        }

        byte[] decoded = output.toByteArray();
        int keyLength = cipherKey.length();
        int decodedSize = decoded.length;

        for (i = 0; i < decodedSize; ++i) {
            int keyIndex = i % keyLength;
            // The key index wraps, so with a 17-character key byte 17 reuses key char 0. Each key
            // char is an ASCII digit, 0x30 to 0x39.
            decoded[i] = (byte) (decoded[i] ^ cipherKey.charAt(keyIndex));
        }

        // Uses the platform default charset to turn the bytes into text.
        return new String(decoded);
    }
}
