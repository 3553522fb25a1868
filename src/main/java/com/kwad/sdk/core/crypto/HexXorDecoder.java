/*
 * Decodes text in two ways: decodeShorts XORs a short array slice with a given key, and
 * decodeString builds a hex digit table and a random digit key before reading hex pairs from its
 * input. computeKey derives an int from a constant and BizStringUtil.hashString.
 */
package com.kwad.sdk.core.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexXorDecoder {
    public static int offset = 32;

    public static String decodeShorts(short[] params, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The slice runs from params[offset] for count entries; a count of 0 yields an empty
            // string, and a negative count throws NegativeArraySizeException.
            chars[i] = (char) (params[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The result is the constant XORed with the BizStringUtil value for this tag.
     */
    public static int computeKey() {
        return 0x001AAB29 ^ BizStringUtil.hashString("\u06e0\u06e5\u06e3");
    }

    public static String decodeString(String str) {
        String hex_chars = "";
        String xor_key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            xor_key += i ^ (int) (Math.random() * 10);
        }
        // hex_chars is never empty, so this never ends
        while (hex_chars.length() > 0) {
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // indexOf returns -1 for a character missing from the table, such as 'f' or an
            // uppercase digit, and write keeps only the low 8 bits of the combined int.
            int value = (hex_chars.indexOf(str.charAt(i)) << 4) | hex_chars.indexOf(str.charAt(i + 1));
            baos.write(value);
        }
        byte[] bytes = baos.toByteArray();

        // decrypt
        int lenBytes = bytes.length;
        int lenKey = xor_key.length();
        for (int i = 0; i < lenBytes; i++) {
            bytes[i] = (byte) (bytes[i] ^ xor_key.charAt(i % lenKey));
        }
        // The bytes are read with the platform default charset.
        return new String(bytes);

    }
}
