package com.kwai.sodler.lib.kwai.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * String helpers: unmasks XOR-masked short arrays and hex text masked with a randomly built key.
 */
public class SodlerKwaiStringDecoder {

    public static int seed = -6;

    /**
     * Each short is XORed with xor and narrowed to a char. start + count past enc.length throws
     * ArrayIndexOutOfBoundsException. For example, 0x44 ^ 0x04 gives '@'.
     */
    public static String decodeChars(short[] enc, int start, int count, int xor) {
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (enc[start + i] ^ xor);
        }
        return new String(out);
    }

    public static int computeKey() {
        int val = 0xffe55156 ^ BizStringUtil.hashString("\u06e1\u06e0\u06e3");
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
        // Two characters form one byte, so an odd-length hex throws at charAt(i + 1). An empty hex
        // gives an empty string.
        for (int i = 0; i < hex.length(); i += 2) {
            // A character not in keyBuilder, such as 'f' or uppercase, maps to -1. That pair ends
            // up as 0xFF, because write keeps the low 8 bits.
            int h = keyBuilder.indexOf(hex.charAt(i));
            int l = keyBuilder.indexOf(hex.charAt(i + 1));
            // For example, "2d" gives 2 << 4 | 13 = 0x2D.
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
        // Text is built with the platform default charset.
        return new String(raw);
    }
}
