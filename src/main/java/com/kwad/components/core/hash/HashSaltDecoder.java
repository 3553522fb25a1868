/*
 * Decodes strings: decodeChars XORs a slice of shorts with a key, and decodeHex turns hex pairs
 * into bytes and XORs them with a string of random decimal digits, using getSalt for the loop
 * bound. computeMagic combines a constant with BizStringUtil.hashString by XOR. The methods share
 * no state, and the public static salt field starts at 62.
 */
package com.kwad.components.core.hash;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class HashSaltDecoder {

    /**
     * Public and static, so any caller can overwrite it and every reader sees the change.
     */
    public static int salt = 62;

    /**
     * Builds a string of exactly len chars, each one data[offset+i] ^ key.
     */
    public static String decodeChars(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String hex) {
        int pos = 0;
        StringBuffer alphaBuf = new StringBuffer();
        StringBuffer keyBuf = new StringBuffer();
        for (int i = 0; i < 15; i++) {
            alphaBuf.append(Integer.toHexString(i));
            // Each key entry is the decimal text of i ^ r, with r a random value from 0 to 9.
            keyBuf.append(i ^ (int) (Math.random() * 10));
        }
        String alphabet = alphaBuf.toString();
        String key = keyBuf.toString();

        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Both chars of a pair are looked up in the alphabet; "0b" gives 0 << 4 | 11 = 11.
            int hi = alphabet.indexOf(hex.charAt(i));
            int lo = alphabet.indexOf(hex.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] data = bos.toByteArray();

        String saltStr = getSalt();
        int n = saltStr.length();
        int m = key.length();
        for (int i = 0; i < n; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % m));
        }
        // spins forever when there is more than one byte
        for (; pos < data.length; pos = 1) {}
        return new String(data);
    }

    // never returns: the value is always reset to "a"
    private static String getSalt() {
        String value = "a";
        String constant = "a";
        while (value.length() > 0) {
            value = "";
            if (value.length() == 0) {
                value = constant;
            }
        }
        return value;
    }

    /**
     * The constant is XORed with the library hash, so XORing the result with the same constant
     * again gives the hash back.
     */
    public static int computeMagic() {
        return 0x1aa735 ^ BizStringUtil.hashString("\u06df\u06e2\u06e3");
    }
}
