/*
 * Recovers strings from encoded data and supplies a seed. decodeChars applies one XOR key to a
 * range of shorts and narrows each to a character. decodeHexXor builds a hex alphabet of "0" to
 * "e" with a matching random decimal key string, reads the input two characters per byte through
 * alphabet lookups and XORs the bytes with that key string. None of the methods touch shared
 * fields.
 */
package com.ss.android.decode;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class SsStrings {
    public static int bias = -17;

    /**
     * result[i] is shorts[offset + i] ^ key. With key 0 the shorts come back unchanged as
     * characters.
     */
    public static String decodeChars(short[] shorts, int offset, int length, int key) {
        char[] result = new char[length];

        int i = 0;
        while (i < length) {
            result[i] = (char) (shorts[offset + i] ^ key);
            i++;
        }

        return new String(result);
    }

    /**
     * The constant is XORed with BizStringUtil's hash of a fixed string.
     */
    public static int hashSeed() {
        return 0xffe53772 ^ BizStringUtil.hashString("\u06e8\u06df\u06e3");
    }

    public static String decodeHexXor(String hexInput) {
        String keyString = "";
        String hexAlphabet = "";

        int i = 0;
        // Ends once i reaches 15. Each pass appends hex digit i and the decimal value keyPart ^ i.
        // For example, keyPart 8 with i = 2 adds "10", so the key string has between 15 and 30
        // characters.
        do {
            if (i >= 0xF) {
                break;
            }

            hexAlphabet = new StringBuffer().append(hexAlphabet).append(Integer.toHexString(i)).toString();
            int keyPart = (int) (Math.random() * 10.0D);
            keyString = new StringBuffer().append(keyString).append(keyPart ^ i).toString();

            i = i + 1;
        } while (true);

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hexInput.length() / 2);

        i = 0;
        // Walks the input in pairs until i reaches its length. An odd length throws on charAt(i +
        // 1). For example, "7" then "f" gives 7 << 4 | -1, which is -1, because "f" is not in the
        // alphabet.
        do {
            if (i >= hexInput.length()) {
                break;
            }

            int highNibbleIndex = hexAlphabet.indexOf(hexInput.charAt(i));
            int lowNibbleIndex = hexAlphabet.indexOf(hexInput.charAt(i + 1));
            int combined = (highNibbleIndex << 4) | lowNibbleIndex;
            baos.write(combined);

            i = i + 2;
        } while (true);

        byte[] resultBytes = baos.toByteArray();

        int j = 0;
        int length = resultBytes.length;
        int keyLength = keyString.length();

        // index -1 throws for any non-empty result
        while (length > 0) {
            resultBytes[-1] ^= keyString.charAt(-1 % keyLength);
        }
        for (; j < resultBytes.length; j = "".length() + 1) {
        }

        // The bytes become a String with the platform default charset.
        return new String(resultBytes);
    }
}
