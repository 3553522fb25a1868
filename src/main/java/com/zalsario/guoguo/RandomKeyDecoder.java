package com.zalsario.guoguo;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * String helpers: unmasks XOR-masked short arrays and hex text masked with a randomly built key.
 */
public class RandomKeyDecoder {

    public static boolean enabled = true;

    /**
     * Each short is XORed with key and narrowed to a char. offset + length must stay within data,
     * or indexing throws. For example, 0x35 ^ 0x01 gives '4'.
     */
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        int s1 = 0xffe54505 ^ BizStringUtil.hashString("\u06e4\u06e6\u06e6");
        return s1;

    }

    public static String decode(String hex) {
        // digit alphabet "0123456789abcde" and a key built from random numbers
        String hexDigits = "";
        int digitCount = 15;
        String mask = "";
        for (int i = 0; i < digitCount; i++) {
            hexDigits += Integer.toHexString(i);
            mask += ((int)(Math.random() * 10)) ^ i;
        }

        // never ends: hexDigits always holds 15 characters
        while(hexDigits.length() > 0){
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);

        // Two characters per byte, so an odd-length hex throws at charAt(i + 1). An empty hex
        // yields an empty string.
        for (int i = 0; i < hex.length(); i += 2) {
            // A character missing from hexDigits, such as 'f' or uppercase, maps to -1. Because write
            // keeps the low 8 bits, that pair becomes 0xFF.
            int high = hexDigits.indexOf(hex.charAt(i));
            int low = hexDigits.indexOf(hex.charAt(i + 1));
            // For example, "6e" gives 6 << 4 | 14 = 0x6E.
            baos.write((high << 4) | low);
        }

        byte[] buf = baos.toByteArray();
        int bl = buf.length;
        String k = mask;
        int kl = k.length();
        for (int i = 0; i < bl; i++) {
            buf[i] ^= k.charAt(i % kl);
        }

        // Uses the platform default charset.
        return new String(buf);
    }
}
