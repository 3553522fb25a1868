/*
 * Static helpers that rebuild strings from encoded data. xorShortsToString XORs a slice of a short
 * array with an int key, hexXorDecode turns pairs of hex characters into bytes before building a
 * String, and getKey mixes a constant with the result of BizStringUtil.hashString. The methods
 * read no shared state, so they can be called in any order.
 */
package com.bytedance.pangle.c;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoderA {
    public static int xorKey = -96;

    /**
     * Reads length elements starting at offset. If offset + length runs past the array it throws
     * ArrayIndexOutOfBoundsException, and a negative length throws NegativeArraySizeException.
     */
    public static String xorShortsToString(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        // The XOR is done on ints and the char cast keeps the low 16 bits. With key 5 the short
        // 0x44 becomes 0x41, 'A'; with key -96 the short 0x41 becomes 0xFFE1, because the negative
        // key sets the upper bits.
        for (int i = 0; i < length; i++)
            chars[i] = (char)(shorts[offset + i] ^ key);
        return new String(chars);
    }

    public static int getKey() {
        // The constant is XORed bit for bit with whatever hashString returns, so the result
        // changes only when that method's output does.
        return 0xffe53a1d ^ BizStringUtil.hashString("\u06e7\u06e5\u06e0");
    }

    /**
     * A null hex throws NullPointerException at the first length call.
     */
    public static String hexXorDecode(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        // Integer.toHexString of 0 through 14 gives the lowercase digits 0 to e, so a character's
        // index in hexDigits is its value. Each randomDigits entry is the digit XORed with a
        // random value from 0 to 9, written in decimal.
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
                // Each pair of characters forms one byte, high nibble first: "4a" gives 4 << 4 |
                // 10 = 74. An odd-length input throws StringIndexOutOfBoundsException at
                // charAt(pos + 1), and write keeps only the low 8 bits.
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
            // new String(bytes) decodes with the platform default charset.
            return new String(bytes);
        }
    }
}
