/*
 * Converts encoded input to text: decodeShorts XORs a short array slice with a given key,
 * decodeString builds a hex table and a random digit key, and computeKey produces an int from a
 * constant and a BizStringUtil hash. The three methods work independently of each other.
 */
package com.kwad.sdk.core.diskcache.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiHexXorDecoder {
    public static boolean flag;

    public static String decodeShorts(short[] params, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // The cast to char keeps the low 16 bits of the XOR, so a negative short still maps to
            // one char.
            chars[i] = (char) (params[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String str) {
        String hex_chars = "";
        String xor_key = "";
        for (int i = 0; i < 15; i++) {
            hex_chars += Integer.toHexString(i);
            // Math.random gives a value in [0, 1), so the factor 10 and the int cast pick a digit
            // from 0 to 9.
            xor_key += i ^ (int) (Math.random() * 10);
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);

        // hex_chars is never empty, so this never ends
        while (hex_chars.length() > 0) {
        }
        for (int i = 0; i < str.length(); i += 2) {
            int value = (hex_chars.indexOf(str.charAt(i)) << 4) | hex_chars.indexOf(str.charAt(i + 1));
            baos.write(value);
        }
        byte[] bytes = baos.toByteArray();

        // decrypt
        int lenBytes = bytes.length;
        int lenKey = xor_key.length();
        for (int i = 0; i < lenBytes; i++) {
            // Index i modulo lenKey repeats the key, so with a 15-character key byte 15 reuses key
            // character 0.
            bytes[i] = (byte) (bytes[i] ^ xor_key.charAt(i % lenKey));
        }
        return new String(bytes);
    }

    public static int computeKey() {
        return 0x001ABA1F ^ BizStringUtil.hashString("\u06e4\u06e2\u06e4");
    }
}
