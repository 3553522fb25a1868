/*
 * Decodes text either by XORing each short of an array slice with a mask in decodeChars, or, in
 * decodeHex, by turning hex pairs into bytes and XORing them with a string of random decimal
 * digits. computeMagic XORs a fixed constant with BizStringUtil.hashString. The static active flag
 * starts true and can be changed by any caller.
 */
package com.kwad.components.core.codec.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ActiveDecoder {

    public static boolean active = true;

    /**
     * The constant is XORed with the hash, so the same input string always gives the same result.
     */
    public static int computeMagic() {
        return 0x1ac279 ^ BizStringUtil.hashString("\u06e6\u06e6\u06e3");
    }

    /**
     * A mask of 0 leaves each value unchanged apart from the cast to char.
     */
    public static String decodeChars(short[] data, int base, int len, int mask) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (data[base + i] ^ mask);
        }
        return new String(result);
    }

    public static String decodeHex(String encoded) {
        StringBuffer buf1 = new StringBuffer();
        StringBuffer buf2 = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            String hexChar = Integer.toHexString(i);
            buf1.append(hexChar);
            int salt = i ^ (int) (Math.random() * 10);
            buf2.append(salt);
        }
        String alphabet = buf1.toString();
        String key = buf2.toString();

        // The capacity is half the input length, because each output byte comes from two hex
        // characters.
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // The high digit is shifted four bits left and ORed with the low digit; "3f" gives 3
            // << 4 | 15 = 63.
            int high = alphabet.indexOf(encoded.charAt(i));
            int low = alphabet.indexOf(encoded.charAt(i + 1));
            out.write((high << 4) | low);
        }

        // never terminates: the string is always reset to "a"
        String alpha = "a";
        while (alpha.length() > 0) {
            alpha = "";
            if (alpha.length() == 0) alpha = "a";
        }
        int n = alpha.length();
        int keyLen = key.length();
        byte[] data = out.toByteArray();
        for (int i = 0; i < n; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % keyLen));
        }
        // spins forever when there is more than one byte
        for (int i = 0; i < data.length; i = 1) {}
        return new String(data);
    }
}
