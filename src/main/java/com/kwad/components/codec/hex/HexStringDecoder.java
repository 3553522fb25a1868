/*
 * Static routines that decode strings. decodeShorts XORs each short with a key, getKey builds an
 * int from BizStringUtil.hashString and a constant, and decodeHex parses hex digit pairs into
 * bytes beside a mask of random digits. The methods keep no state between calls.
 */
package com.kwad.components.codec.hex;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {
    public static boolean enabled = true;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        // offset + length must stay within data. For example, {0x49, 0x68} with key 1 gives "Hi",
        // since each XOR result is cut to 16 bits.
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getKey() {
        return BizStringUtil.hashString("\u06e0\u06e2\u06e0") ^ 0x1aab7e;
    }

    public static String decodeHex(String hex) {
        // digits becomes "0123456789abcde", mask a string of random digits
        String digits = "";
        String mask = digits;
        for (int i = 0; i < 15; i++) {
            digits = digits + Integer.toHexString(i);
            mask = mask + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // The stream is sized at half the hex length because two digits make one byte, and it
        // grows if more are written.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // The hex length must be even, or charAt(i + 1) throws. "4a" becomes (4 << 4) | 10 =
            // 74.
            byteArrayOutputStream.write((digits.indexOf(hex.charAt(i)) << 4) | digits.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        String filler = "a";
        // never exits: filler is set back to "a" on every pass
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "a";
            }
        }
        int count = filler.length();
        int maskLength = mask.length();
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) (bytes[i] ^ mask.charAt(i % maskLength));
        }
        int index = 0;
        // loops forever when more than one byte was decoded
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }
}
