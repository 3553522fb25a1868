/*
 * Decodes strings: decodeChars XORs each short with one key, decode parses hex pairs into bytes
 * and XORs them with a per-call digit key, and getMask XORs a fixed constant with an outside hash.
 */
package com.kwad.sdk.core.network.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiStringDecoderA {
    public static boolean initialized = true;

    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative short is sign-extended to int before the XOR, and the char cast keeps
            // only the low 16 bits of the result.
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int getMask() {
        return 0x1aab1c ^ BizStringUtil.hashString("\u06e0\u06e3\u06e2");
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
            bOut.write(valueString.indexOf(obfuscatedString.charAt(i)) << 4 | valueString.indexOf(obfuscatedString.charAt(i + 1)));
        }
        byte[] input = bOut.toByteArray();
        int len = input.length;
        int keyLen = keyString.length();
        for (; index < len; index++) {
            input[index] ^= keyString.charAt(index % keyLen);
        }
        // The String is built from the bytes with the platform default charset, so bytes above 127
        // may not map one-to-one to characters.
        return new String(input);
    }
}
