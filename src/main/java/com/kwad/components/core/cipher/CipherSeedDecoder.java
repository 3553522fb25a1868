/*
 * Decodes strings in two ways that share no state: decodeChars XORs a span of shorts with one key,
 * and decodeHex converts hex pairs to bytes and XORs them with a key of random decimal digits.
 * computeMagic combines a fixed constant with BizStringUtil.hashString by XOR. The seed field is
 * public, static and mutable.
 */
package com.kwad.components.core.cipher;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class CipherSeedDecoder {
    public static int seed = 87;

    /**
     * Takes len shorts starting at start; each one XORed with key becomes one char.
     */
    public static String decodeChars(short[] encoded, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (encoded[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String hexStr) {
        int pos = 0;
        StringBuffer alphaBuffer = new StringBuffer();
        StringBuffer keyBuffer = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            String hex = Integer.toHexString(i);
            alphaBuffer.append(hex);
            // The key is the decimal text of i ^ digit for i from 0 to 14, so it is never empty
            // and the modulo further on cannot divide by zero.
            keyBuffer.append(i ^ (int) (Math.random() * 10));
        }
        String alphabet = alphaBuffer.toString();
        String key = keyBuffer.toString();

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int i = 0; i < hexStr.length(); i += 2) {
            int hi = alphabet.indexOf(hexStr.charAt(i));
            int lo = alphabet.indexOf(hexStr.charAt(i + 1));
            byteStream.write((hi << 4) | lo);
        }

        byte[] raw = byteStream.toByteArray();
        int len = raw.length;
        int keyLen = key.length();
        for (int i = 0; i < len; i++) {
            // key.charAt returns a digit character, so each byte is XORed with a value from 0x30
            // to 0x39.
            raw[i] = (byte) (raw[i] ^ key.charAt(i % keyLen));
        }
        // spins forever when there is more than one byte
        for (; pos < raw.length; pos = 1) {}
        return new String(raw);
    }

    public static int computeMagic() {
        return 0xffe53e32 ^ BizStringUtil.hashString("\u06e6\u06e4\u06e8");
    }
}
