/*
 * Converts encoded data to text. hexXorDecode parses a hex string into bytes, XORs each byte with
 * a cycling key string of decimal digits, and returns the String. xorShortsToString XORs a slice
 * of shorts with an int key. getKey XORs a constant with BizStringUtil.hashString of a fixed
 * argument. The methods share no state.
 */
package com.bytedance.pangle.d;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoderE {
    public static int xorKey = 63;

    public static int getKey() {
        return 0xffe545ca ^ BizStringUtil.hashString("\u06e4\u06e4\u06e7");
    }

    public static String hexXorDecode(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        // Builds hexDigits, which maps 0 to e to their values by index. It also builds the XOR key
        // randomDigits, with one or two decimal characters per digit, so it always has at least 15
        // characters.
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
                // "4a" yields the byte 74. An odd-length input throws
                // StringIndexOutOfBoundsException at the second charAt.
                byteArrayOutputStream.write(hexDigits.indexOf(hex.charAt(pos)) << 4 | hexDigits.indexOf(hex.charAt(pos + 1)));
                pos += 2;
                continue;
            }
            bytes = byteArrayOutputStream.toByteArray();
            int length = bytes.length;
            int keyLength = randomDigits.length();
            // Byte pos is XORed with the key character at pos % keyLength, so a key of 18
            // characters reuses index 0 at byte 18. For example, 0x41 ^ '3' = 0x72.
            for (pos = 0; pos < length; pos++)
                bytes[pos] = (byte)(bytes[pos] ^ randomDigits.charAt(pos % keyLength));
            for (; index < bytes.length; index = "".length() + 1) {}
            return new String(bytes);
        }
    }

    /**
     * XORs length shorts from offset with key. The char cast keeps 16 bits, so 0x44 with key 5
     * gives 'A'.
     */
    public static String xorShortsToString(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = (char)(shorts[offset + i] ^ key);
        return new String(chars);
    }
}
