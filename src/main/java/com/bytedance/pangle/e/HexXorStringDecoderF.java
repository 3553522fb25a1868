/*
 * Helpers for decoding strings. xorShortsToString turns a slice of shorts into chars by XOR with a
 * key, hexXorDecode reads a hex string as one byte per character pair and ends by building a
 * String from the bytes, and getKey combines a constant with BizStringUtil.hashString. No state is
 * shared between the methods.
 */
package com.bytedance.pangle.e;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoderF {
    public static int xorKey = 65;

    public static int getKey() {
        // The result is the constant XORed with the hash, so it is only as stable as hashString's
        // output.
        return 0x1ac1c5 ^ BizStringUtil.hashString("\u06e6\u06e3\u06e2");
    }

    public static String hexXorDecode(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        // hexDigits becomes 0 to e, so indexOf gives a character's value. randomDigits appends
        // each digit XORed with a random 0 to 9, in decimal.
        for (int digit = 0; digit < 15; ) {
            hexDigits = hexDigits + Integer.toHexString(digit);
            randomDigits = randomDigits + (digit ^ (int)(Math.random() * 10.0D));
            digit++;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        int pos = 0;
        while (true) {
            byte[] bytes;
            if (pos < hex.length()) {
                // A pair such as "4a" becomes 4 << 4 | 10 = 74. An odd length throws
                // StringIndexOutOfBoundsException, and write stores only the low 8 bits.
                byteArrayOutputStream.write(hexDigits.indexOf(hex.charAt(pos)) << 4 | hexDigits.indexOf(hex.charAt(pos + 1)));
                pos += 2;
                continue;
            }
            bytes = byteArrayOutputStream.toByteArray();
            int length = bytes.length;
            int keyLength = randomDigits.length();
            // fails with an out-of-bounds index for any non-empty input
            while (length > 0)
                bytes[-1] ^= randomDigits.charAt(-1 % keyLength);
            for (; index < bytes.length; index = "".length() + 1) {}
            // The platform default charset decodes the bytes.
            return new String(bytes);
        }
    }

    /**
     * Reads shorts from offset for length items, XORs each with key and keeps the low 16 bits:
     * 0x44 ^ 5 = 'A'. A range past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = (char)(shorts[offset + i] ^ key);
        return new String(chars);
    }
}
