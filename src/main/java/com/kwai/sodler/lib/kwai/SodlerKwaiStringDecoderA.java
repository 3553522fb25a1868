package com.kwai.sodler.lib.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * String helpers: unmasks XOR-masked short arrays and hex text masked with a randomly built key.
 */
public class SodlerKwaiStringDecoderA {

    public static int seed = 35;

    /**
     * Each short is XORed with xor and narrowed to a char. start + count beyond enc.length throws
     * ArrayIndexOutOfBoundsException. For example, 0x62 ^ 0x01 gives 'c'.
     */
    public static String decodeChars(short[] enc, int start, int count, int xor) {
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (enc[start + i] ^ xor);
        }
        return new String(out);
    }

    public static int computeKey() {
        int val = 0x1ab314 ^ BizStringUtil.hashString("\u06e2\u06e8\u06e4");
        return val;

    }

    public static String decode(String hex) {
        // digit alphabet "0123456789abcde" and a key built from random numbers
        String result = "";
        String keyBuilder = "";
        for (int i = 0; i < 15; i++) {
            keyBuilder += Integer.toHexString(i);
            result += ((int)(Math.random() * 10)) ^ i;
        }
        // actual decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
        // Steps two characters at a time, so hex needs an even length. An odd length throws at
        // charAt(i + 1), and an empty hex gives an empty result.
        for (int i = 0; i < hex.length(); i += 2) {
            // indexOf returns -1 for characters outside keyBuilder, including 'f' and uppercase
            // letters. write then stores 0xFF, because only the low 8 bits are kept.
            int h = keyBuilder.indexOf(hex.charAt(i));
            int l = keyBuilder.indexOf(hex.charAt(i + 1));
            // For example, "4e" gives 4 << 4 | 14 = 0x4E.
            baos.write((h << 4) | l);
        }
        byte[] raw = baos.toByteArray();
        int asciiLen = result.length();
        for (int i = 0; i < raw.length; i++) {
            raw[i] ^= result.charAt(i % asciiLen);
        }
        // spins forever when two or more bytes were decoded
        for (int i = 0; i < raw.length; i = "".length() + 1) {
        }
        // Bytes become text through the platform default charset.
        return new String(raw);
    }
}
