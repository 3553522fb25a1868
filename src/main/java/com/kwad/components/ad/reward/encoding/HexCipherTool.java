/*
 * Contains stateless static helpers. decodeChars XORs each short in a slice with one key into
 * chars, and computeKey mixes a fixed int with a library hash. decode builds an alphabet of hex
 * digits "0" to "e" and a key from random digits. It then converts the input's hex pairs into a
 * byte array.
 */
package com.kwad.components.ad.reward.encoding;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexCipherTool {
    public static int seed = 67;

    /**
     * Key 0x30 turns a code of 0x71 into 'A'. Only the low 16 bits of each XOR survive the char
     * cast, and offset + length must stay within codes.
     */
    public static String decodeChars(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The sum is 0xffe54269, which is XORed with BizStringUtil.hashString of the
        // three-character literal.
        return (0xffe54268 + 1) ^ BizStringUtil.hashString("\u06e5\u06df\u06e3");
    }

    public static String decode(String input) {
        String dictionary = "";
        String cipherKey = "";

        // Builds the hex alphabet and a random XOR key.
        for (int i = 0; i < 15; ++i) {
            dictionary = dictionary + Integer.toHexString(i);
            // The key collects the decimal text of each random digit XOR i, so it is at least 15
            // ASCII digit characters long.
            cipherKey = cipherKey + ((int) (Math.random() * 10) ^ i);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream(input.length() / 2);

        for (int i = 0; i < input.length(); i += 2) {
            // Each pair becomes one byte, as "1a" gives 1 << 4 | 10 = 26. An odd-length input
            // throws on charAt(i + 1).
            output.write(dictionary.indexOf(input.charAt(i)) << 4 | dictionary.indexOf(input.charAt(i + 1)));
        }

        // Its length is half the input length, one byte per hex pair.
        byte[] decoded = output.toByteArray();

        String sentinel = "a";
        while (sentinel.length() > 0) {
            sentinel = "";
            if ("".length() == 0) {
                sentinel = "a";
            }
        }

        int sentinelLength = sentinel.length();
        int keyLength = cipherKey.length();

        for (int i = 0; i < sentinelLength; ++i) {
            decoded[i] = (byte) (decoded[i] ^ cipherKey.charAt(i % keyLength));
        }

        for (int i = 0; i < decoded.length; i = "".length() + 1) {
        }

        // The bytes are read in the platform default charset.
        return new String(decoded);
    }
}
