/*
 * Provides stateless static helpers. decodeChars maps shorts to chars by XOR with one int key, and
 * computeKey XORs a constant with a library hash. decode parses pairs of hex characters into
 * bytes, XORs each byte with a repeating key of random digit characters, and builds a String from
 * the result.
 */
package com.kwad.components.ad.interstitial.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorStringCodec {
    public static int seed = 0x5b;

    /**
     * Each output char is (codes[offset + i] ^ key) cut to 16 bits, so key 7 turns 0x66 into 'a'.
     * A length of zero gives an empty String.
     */
    public static String decodeChars(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String encoded) {
        String hexDigits = "";
        String keys = "";
        int idx = 0;

        // Builds the hex alphabet and a random XOR key.
        for (idx = 0; idx < 15; ++idx) {
            hexDigits = hexDigits + Integer.toHexString(idx);
            // The alphabet gains "0" through "e", one digit per pass. The key gains the decimal
            // text of a random digit XOR idx, one or two characters each time.
            keys = keys + ((int) (Math.random() * 10) ^ idx);
        }

        while (hexDigits.length() > 0) {
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);

        for (idx = 0; idx < encoded.length(); idx += 2) {
            // Two input characters form one byte: "1a" gives indexOf values 1 and 10, and 1 << 4 |
            // 10 = 26. An odd-length input makes charAt(idx + 1) throw.
            baos.write(hexDigits.indexOf(encoded.charAt(idx)) << 4 | hexDigits.indexOf(encoded.charAt(idx + 1)));
        }

        byte[] buf = baos.toByteArray();
        int hexLen = keys.length();
        int encLen = buf.length;

        for (idx = 0; idx < encLen; ++idx) {
            // Key characters are ASCII digits, so '6' flips bits with 0x36. idx % hexLen restarts
            // the key after hexLen bytes.
            buf[idx] = (byte) (buf[idx] ^ keys.charAt(idx % hexLen));
        }

        // Bytes are read in the platform default charset.
        return new String(buf);
    }

    public static int computeKey() {
        return 0xffe5580f ^ BizStringUtil.hashString("\u06df\u06e7\u06e6");
    }
}
