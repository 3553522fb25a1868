/*
 * Provides stateless static helpers. decodeChars XORs each short in a slice with one key, and
 * computeKey XORs a constant with BizStringUtil.hashString of a short literal. decode converts hex
 * text into bytes, using the alphabet "0" to "e". It also prepares a repeating key of random digit
 * characters for XOR.
 */
package com.kwad.components.ad.reward.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ByteStreamCodec {
    public static int seed = 0x2d;

    /**
     * Each char is the low 16 bits of codes[offset + i] XOR key. For example, key 0x30 turns 0x71
     * into 'A'. Out-of-range offsets throw ArrayIndexOutOfBoundsException.
     */
    public static String decodeChars(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // 0x1abadc + 1 is 0x1abadd, XORed with the library hash of the three-character literal.
        return (0x1abadc + 1) ^ BizStringUtil.hashString("\u06e4\u06e8\u06e3");
    }

    public static String decode(String b) {
        String upperChar = "";
        String usernumber = "";
        int i;

        // Builds the hex alphabet and a random XOR key.
        for (i = 0; i < 15; ++i) {
            upperChar = upperChar + Integer.toHexString(i);
            // upperChar collects the hex digits "0" through "e". usernumber collects the decimal
            // text of each random digit XOR i, so it holds at least 15 ASCII digits.
            usernumber = usernumber + ((int) (Math.random() * 10) ^ i);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length() / 2);

        for (i = 0; i < b.length(); i += 2) {
            // Each pair makes a byte: "1a" is 1 << 4 | 10 = 26. A character outside upperChar
            // gives -1 and writes 0xFF. An odd length throws on charAt(i + 1).
            out.write(upperChar.indexOf(b.charAt(i)) << 4 | upperChar.indexOf(b.charAt(i + 1)));
        }

        // There is one byte per input pair, so a 10-character input gives 5 bytes.
        byte[] encryBytes = out.toByteArray();

        String authCode = "a";
        while (authCode.length() > 0) {
            authCode = "";
            if ("".length() == 0) {
                authCode = "a";
            }
        }

        int authCodeLen = authCode.length();
        int usnumLen = usernumber.length();

        for (i = 0; i < authCodeLen; ++i) {
            int j = i % usnumLen;
            encryBytes[i] = (byte) (encryBytes[i] ^ usernumber.charAt(j));
        }

        for (i = 0; i < encryBytes.length; i = "".length() + 1) {
        }

        return new String(encryBytes);
    }
}
