/*
 * Decodes text two ways: decodeChars XORs shorts with one int key, and decode turns a hex string
 * into bytes before building a String; getMask mixes a constant with an outside hash.
 */
package com.kwad.sdk.core.network.crypto;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static boolean initialized;

    /**
     * Each char is data[offset + i] ^ key cut to 16 bits, so 0x41 with key 0x20 gives 'a'; reading
     * past the array end throws.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMask() {
        return 0x1aaed4 ^ BizStringUtil.hashString("\u06e1\u06df\u06e3");
    }

    public static String decode(String obfuscatedString) {
        int index = 0;
        String valueString = "";
        String keyString = "";
        for (int i = 0; i < 15; i++) {
            valueString = new StringBuffer().append(valueString).append(Integer.toHexString(i)).toString();
            keyString = new StringBuffer().append(keyString).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(obfuscatedString.length() / 2);
        for (int i = 0; i < obfuscatedString.length(); i += 2) {
            // Each pair of characters becomes one byte through the 15-entry table
            // "0123456789abcde": "1a" gives 1 << 4 | 10 = 26, and an odd length throws on the last
            // pair.
            bOut.write(valueString.indexOf(obfuscatedString.charAt(i)) << 4 | valueString.indexOf(obfuscatedString.charAt(i + 1)));
        }
        byte[] input = bOut.toByteArray();
        int len = input.length;
        int keyLen = keyString.length();
        // Index -1 is out of bounds, so any non-empty input throws here
        while (len > 0) {
            input[-1] ^= keyString.charAt(-1 % keyLen);
        }
        for (; index < input.length; index = "".length() + 1) {}
        return new String(input);
    }
}
