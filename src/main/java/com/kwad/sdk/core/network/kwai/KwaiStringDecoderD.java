/*
 * Holds decodeChars, which XORs a slice of shorts with one key into chars, decode, which reads hex
 * pairs into bytes and XORs them with a per-call digit key, and getMask, an XOR of a constant with
 * an outside hash.
 */
package com.kwad.sdk.core.network.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiStringDecoderD {
    public static boolean initialized;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // With offset 2 and length 3 the chars come from data[2], data[3] and data[4], each
            // XORed with the same key.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMask() {
        return 0xffe53620 ^ BizStringUtil.hashString("\u06e8\u06e8\u06e2");
    }

    public static String decode(String obfuscatedString) {
        int index = 0;
        String valueString = "";
        String keyString = "";
        for (int i = 0; i < 15; i++) {
            valueString = new StringBuffer().append(valueString).append(Integer.toHexString(i)).toString();
            keyString = new StringBuffer().append(keyString).append((int) (Math.random() * 10) ^ i).toString();
        }
        // The digit string is never empty, so this never ends
        while (valueString.length() > 0) {}
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(obfuscatedString.length() / 2);
        for (int i = 0; i < obfuscatedString.length(); i += 2) {
            // The first character of a pair gives the high four bits and the second the low four,
            // e.g. "3c" is 3 * 16 + 12 = 60.
            bOut.write(valueString.indexOf(obfuscatedString.charAt(i)) << 4 | valueString.indexOf(obfuscatedString.charAt(i + 1)));
        }
        byte[] input = bOut.toByteArray();
        int len = input.length;
        int keyLen = keyString.length();
        for (; index < len; index++) {
            input[index] ^= keyString.charAt(index % keyLen);
        }
        return new String(input);
    }
}
