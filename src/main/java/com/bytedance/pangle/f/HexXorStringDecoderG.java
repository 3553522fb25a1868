/*
 * Static string helpers. xorShortsToString XORs a range of shorts with an int key to produce
 * chars. hexXorDecode prepares a hex digit table and a decimal-digit key string, then turns hex
 * input into bytes XORed with that key and returns a String. getKey mixes a constant with
 * BizStringUtil.hashString. The methods share no state.
 */
package com.bytedance.pangle.f;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoderG {
    public static int xorKey = 83;

    /**
     * Covers shorts[offset] up to shorts[offset + length - 1]. Each value is XORed with key and
     * cast to char, keeping 16 bits, so 0x44 with key 5 becomes 'A'.
     */
    public static String xorShortsToString(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++)
            chars[i] = (char)(shorts[offset + i] ^ key);
        return new String(chars);
    }

    public static int getKey() {
        // The constant is XORed with the hash result, so the key depends on hashString for that
        // argument.
        return 0x1ac20b ^ BizStringUtil.hashString("\u06e6\u06e6\u06e1");
    }

    public static String hexXorDecode(String hex) {
        String hexDigits = "";
        String randomDigits = "";
        int pos = 0;
        while (true) {
            // Fifteen passes fill hexDigits with 0 to e and randomDigits with each digit XORed
            // with a random 0 to 9, in decimal.
            if (pos < 15) {
                hexDigits = hexDigits + Integer.toHexString(pos);
                randomDigits = randomDigits + (pos ^ (int)(Math.random() * 10.0D));
                pos++;
                continue;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
            // fails with an out-of-bounds index for any non-empty input
            while (true) {
                if (hex.length() > 0) {
                    byteArrayOutputStream.write(hexDigits.indexOf(hex.charAt(-2)) << 4 | hexDigits.indexOf(hex.charAt(-1)));
                    continue;
                }
                byte[] bytes = byteArrayOutputStream.toByteArray();
                int length = bytes.length;
                int keyLength = randomDigits.length();
                // Byte pos uses the key character at pos % keyLength; keyLength is at least 15, so
                // the modulo never divides by zero.
                for (pos = 0; pos < length; pos++)
                    bytes[pos] = (byte)(bytes[pos] ^ randomDigits.charAt(pos % keyLength));
                return new String(bytes);
            }
        }
    }
}
