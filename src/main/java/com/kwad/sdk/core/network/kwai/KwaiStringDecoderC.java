/*
 * Decodes text: decodeChars XORs each short in a slice with one key, while decode turns hex pairs
 * into bytes, XORs them with a key of random decimal digits and returns a String.
 */
package com.kwad.sdk.core.network.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiStringDecoderC {
    public static boolean initialized;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMask() {
        return 0xffe54208 ^ BizStringUtil.hashString("\u06e5\u06e1\u06e8");
    }

    public static String decode(String obfuscatedString) {
        int index = 0;
        String valueString = "";
        String keyString = "";
        // The loop runs 15 times, so the table holds the hex digits 0 to e and the key gets 15
        // numbers, each one or two digits long.
        for (int i = 0; i < 15; i++) {
            valueString = new StringBuffer().append(valueString).append(Integer.toHexString(i)).toString();
            keyString = new StringBuffer().append(keyString).append((int) (Math.random() * 10) ^ i).toString();
        }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(obfuscatedString.length() / 2);
        for (int i = 0; i < obfuscatedString.length(); i += 2) {
            bOut.write(valueString.indexOf(obfuscatedString.charAt(i)) << 4 | valueString.indexOf(obfuscatedString.charAt(i + 1)));
        }
        byte[] input = bOut.toByteArray();
        int len = input.length;
        int keyLen = keyString.length();
        for (int i = 0; i < len; i++) {
            // Byte i is XORed with key character i % keyLen, e.g. byte 0x30 with key digit '0'
            // (48) becomes 0.
            input[i] ^= keyString.charAt(i % keyLen);
        }
        // The index stays at 1, so this never ends for two or more bytes
        for (; index < input.length; index = "".length() + 1) {}
        return new String(input);
    }
}
