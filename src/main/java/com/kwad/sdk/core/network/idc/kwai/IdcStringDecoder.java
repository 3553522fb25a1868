/*
 * Holds the same pair of decoders: decodeChars maps shorts to chars with a single XOR key, and
 * decode reads two hex characters per byte and XORs the bytes with a generated digit key.
 */
package com.kwad.sdk.core.network.idc.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class IdcStringDecoder {
    public static boolean initialized;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMask() {
        return 0x1ab614 ^ BizStringUtil.hashString("\u06e3\u06df\u06df");
    }

    public static String decode(String obfuscatedString) {
        int index = 0;
        String valueString = "";
        String keyString = "";
        for (int i = 0; i < 15; i++) {
            valueString = new StringBuffer().append(valueString).append(Integer.toHexString(i)).toString();
            // Each step appends a random digit XOR i in decimal, e.g. 5 ^ 10 = 15, so the key
            // holds 15 to 30 digit characters and changes on every call.
            keyString = new StringBuffer().append(keyString).append((int) (Math.random() * 10) ^ i).toString();
        }
        // The digit string is never empty, so this never ends
        while (valueString.length() > 0) {}
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(obfuscatedString.length() / 2);
        for (int i = 0; i < obfuscatedString.length(); i += 2) {
            bOut.write(valueString.indexOf(obfuscatedString.charAt(i)) << 4 | valueString.indexOf(obfuscatedString.charAt(i + 1)));
        }
        byte[] input = bOut.toByteArray();
        int len = input.length;
        int keyLen = keyString.length();
        for (; index < len; index++) {
            // Bytes are XORed with the character codes of the key digits, '0' to '9' being 48 to
            // 57, wrapping round the key with index % keyLen.
            input[index] ^= keyString.charAt(index % keyLen);
        }
        return new String(input);
    }
}
