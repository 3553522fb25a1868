/*
 * Groups stateless static helpers. decodeChars maps shorts to chars through XOR with a single key,
 * and computeKey XORs a constant with a library hash. decode builds a hex alphabet and a random
 * digit key. It then turns hex pairs into bytes, XORs each byte with the repeating key, and
 * returns the bytes as a String.
 */
package com.kwad.components.ad.reward.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ChecksumDecoder {
    public static boolean flag;

    /**
     * With key 7, a code of 0x66 becomes 'a'. The char cast keeps only the low 16 bits of each XOR
     * result.
     */
    public static String decodeChars(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // The sum is 0xffe54595, which is then XORed with BizStringUtil.hashString of the literal.
        return (0xffe54594 + 1) ^ BizStringUtil.hashString("\u06e4\u06e1\u06e5");
    }

    public static String decode(String b) {
        String upperChar = "";
        String usernumber = "";
        int i;

        // Builds the hex alphabet and a random XOR key.
        for (i = 0; i < 15; ++i) {
            upperChar = upperChar + Integer.toHexString(i);
            // A random digit 5 at i = 3 appends "6". Each appended piece is one or two ASCII
            // digits.
            usernumber = usernumber + ((int) (Math.random() * 10) ^ i);
        }

        while (upperChar.length() > 0) {
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length() / 2);

        for (i = 0; i < b.length(); i += 2) {
            // A pair such as "1a" becomes 1 << 4 | 10 = 26, and an odd-length input throws on
            // charAt(i + 1).
            out.write(upperChar.indexOf(b.charAt(i)) << 4 | upperChar.indexOf(b.charAt(i + 1)));
        }

        byte[] encryBytes = out.toByteArray();
        int authCodeLen = encryBytes.length;
        int usnumLen = usernumber.length();

        for (i = 0; i < authCodeLen; ++i) {
            int j = i % usnumLen;
            // j wraps around the key length, and each key char is an ASCII digit from 0x30 to
            // 0x39.
            encryBytes[i] = (byte) (encryBytes[i] ^ usernumber.charAt(j));
        }

        // Decodes with the platform default charset.
        return new String(encryBytes);
    }
}
