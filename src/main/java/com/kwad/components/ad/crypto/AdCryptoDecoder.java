/*
 * Static decoding helpers with no shared state. decodeShorts maps shorts to chars by XOR with a
 * key, and decodeHex builds a hex digit table and a random digit mask for its input. getKey
 * returns BizStringUtil.hashString of a fixed string XORed with a constant.
 */
package com.kwad.components.ad.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class AdCryptoDecoder {
    public static boolean enabled = true;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String hex) {
        // digits becomes "0123456789abcde", mask a string of random digits
        String digits = "";
        String mask = digits;
        for (int i = 0; i < 15; i++) {
            digits = digits + Integer.toHexString(i);
            // Each i ^ r, with r from 0 to 9, is appended in decimal. Values such as 14 ^ 1 = 15
            // add two digits, so the mask holds at least 15 digit characters.
            mask = mask + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // throws StringIndexOutOfBoundsException for any non-empty input
        while (hex.length() > 0) {
            byteArrayOutputStream.write((digits.indexOf(hex.charAt(-2)) << 4) | digits.indexOf(hex.charAt(-1)));
        }
        // With an empty hex the loop above is skipped, bytes is empty and the method returns the
        // empty string.
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int count = bytes.length;
        int maskLength = mask.length();
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) (bytes[i] ^ mask.charAt(i % maskLength));
        }
        return new String(bytes);
    }

    public static int getKey() {
        return BizStringUtil.hashString("\u06df\u06e2\u06e8") ^ 0xffe558cd;
    }
}
