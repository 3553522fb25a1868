package com.kwai.sodler.lib.c;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * String helpers: unmasks XOR-masked short arrays and hex text masked with a randomly built key.
 */
public class SodlerStringDecoder {

    public static int seed = -9;

    /**
     * Each short is XORed with xor and cut to a char. start + count must lie within enc, otherwise
     * the array access throws.
     */
    public static String decodeChars(short[] enc, int start, int count, int xor) {
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (enc[start + i] ^ xor);
        }
        return new String(out);
    }

    public static String decode(String hex) {
        // digit alphabet "0123456789abcde" and a key built from random numbers
        String k2 = "";
        String keyBuilder = "";

        for (int i = 0; i < 15; i++) {
            keyBuilder += Integer.toHexString(i);
            k2 += ((int)(Math.random() * 10)) ^ i;
        }
        // never ends: keyBuilder always holds 15 characters
        while (keyBuilder.length() > 0) {
        }
        // actual decode
        String src = hex;
        String key = k2;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // Consumes two characters per byte, so an odd-length src throws at charAt(i + 1). An empty
        // src gives an empty string.
        for (int i = 0; i < src.length(); i += 2) {
            // A character missing from keyBuilder, such as 'f' or an uppercase digit, maps to -1.
            // The byte written is then 0xFF, since write keeps the low 8 bits.
            int h = keyBuilder.indexOf(src.charAt(i));
            int l = keyBuilder.indexOf(src.charAt(i + 1));
            // For example, "7a" gives 7 << 4 | 10 = 0x7A.
            baos.write((h << 4) | l);
        }
        byte[] raw = baos.toByteArray();
        int asciiLen = key.length();
        for (int i = 0; i < raw.length; i++) {
            raw[i] ^= key.charAt(i % asciiLen);
        }
        // Decoded with the platform default charset.
        return new String(raw);
    }

    public static int computeKey() {
        int val = 0x1ab728 ^ BizStringUtil.hashString("\u06e3\u06e8\u06e2");
        return val;

    }

}
