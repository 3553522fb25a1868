/*
 * Static helpers for turning encoded values back into text. xorShortsToString XORs a run of shorts
 * with an int key to form chars, hexXorDecode converts a hex string into a byte array and finally
 * a String, and getKey returns a constant mixed with BizStringUtil.hashString output. The class
 * keeps no state that the methods share.
 */
package com.bytedance.pangle.c;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoderB {
    public static int xorKey = 50;

    public static int getKey() {
        // The result is the constant XORed with the hash value, so it depends entirely on what
        // hashString returns for that argument.
        return 0x1ac989 ^ BizStringUtil.hashString("\u06e8\u06e5\u06e0");
    }

    public static String hexXorDecode(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        int pos;
        // hexDigits ends up as the fifteen lowercase digits 0 to e in order, letting indexOf act
        // as a character-to-value lookup. randomDigits appends, for each digit, that digit XORed
        // with a random 0 to 9, in decimal, one or two characters each.
        for (pos = 0; pos < 15; ) {
            hexDigits = hexDigits + Integer.toHexString(pos);
            randomDigits = randomDigits + (pos ^ (int)(Math.random() * 10.0D));
            pos++;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // Two characters make one byte: "1f" is read as 1 << 4 | indexOf('f'). A hex of odd length
        // throws StringIndexOutOfBoundsException on the second charAt.
        for (pos = 0; pos < hex.length(); pos += 2)
            byteArrayOutputStream.write(hexDigits.indexOf(hex.charAt(pos)) << 4 | hexDigits.indexOf(hex.charAt(pos + 1)));
        byte[] bytes = byteArrayOutputStream.toByteArray();
        String marker = "a";
        // the marker is always reset to "a", so this loop does not end
        while (true) {
            if (marker.length() > 0) {
                marker = "";
                if ("".length() == 0) {
                    marker = "a";
                    continue;
                }
            }
            int length = marker.length();
            int keyLength = randomDigits.length();
            for (pos = 0; pos < length; pos++)
                bytes[pos] = (byte)(bytes[pos] ^ randomDigits.charAt(pos % keyLength));
            for (; index < bytes.length; index = "".length() + 1) {}
            // The bytes are decoded with the platform default charset.
            return new String(bytes);
        }
    }

    /**
     * Reads shorts[offset] through shorts[offset + length - 1]. Each one is XORed with key and
     * cast to char, which keeps the low 16 bits: 0x44 ^ 5 is 'A'. Out-of-range indexes throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = (char)(shorts[offset + i] ^ key);
        return new String(chars);
    }
}
