/*
 * Restores strings from encoded input. xorShortsToString XORs a slice of a short array with a key
 * and truncates each value to a char. hexXorDecode parses hex character pairs into bytes through a
 * digit table built on each call, then turns the bytes into a String. getKey yields a constant
 * XORed with the value BizStringUtil.hashString gives for a fixed string. The methods do not touch
 * shared state, so call order does not matter.
 */
package com.bytedance.pangle.d;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoderD {
    public static boolean initialized = false;

    public static int getKey() {
        // The returned int is the constant XORed with the hash, so it tracks hashString's output
        // for that argument.
        return 0xffe536d0 ^ BizStringUtil.hashString("\u06e8\u06e2\u06df");
    }

    public static String hexXorDecode(String hex) {
        int index = 0;
        String hexDigits = "";
        String randomDigits = "";
        // hexDigits becomes the fifteen characters 0 through e in order, used with indexOf as a
        // value table. randomDigits collects each digit XORed with a random 0 to 9 in decimal.
        for (int digit = 0; digit < 15; ) {
            hexDigits = hexDigits + Integer.toHexString(digit);
            randomDigits = randomDigits + (digit ^ (int)(Math.random() * 10.0D));
            digit++;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        int pos;
        // Reads two characters per byte, high nibble first: "2c" gives 2 << 4 | 12 = 44. An odd
        // length throws StringIndexOutOfBoundsException, and write keeps only the low 8 bits of
        // the int.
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
            // Bytes are decoded with the platform default charset.
            return new String(bytes);
        }
    }

    /**
     * Each short from offset on is XORed with key and cast to char, keeping the low 16 bits. An
     * offset + length beyond the array throws ArrayIndexOutOfBoundsException.
     */
    public static String xorShortsToString(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = (char)(shorts[offset + i] ^ key);
        return new String(chars);
    }
}
