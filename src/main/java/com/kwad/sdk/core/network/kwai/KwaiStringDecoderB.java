/*
 * Provides two decoders and a mask: decodeChars maps a slice of shorts to chars through one XOR
 * key, decode maps a hex string to bytes, and getMask mixes a constant with an outside hash.
 */
package com.kwad.sdk.core.network.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiStringDecoderB {
    public static int value = 20;

    /**
     * A negative length throws NegativeArraySizeException, and length zero returns an empty
     * String.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMask() {
        return 0x1ac1b1 ^ BizStringUtil.hashString("\u06e6\u06e2\u06df");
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
            // Upper-case hex digits and 'f' are not in the table, so indexOf gives -1 and the
            // written value is -1 << 4 | x cut to its low 8 bits, e.g. "ff" writes 0xFF.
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
