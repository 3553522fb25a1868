/*
 * Restores strings: decodeChars XORs each short of a slice with one key, and decodeString converts
 * hex pairs to bytes, then XORs them with a digit key rebuilt on every call from Math.random.
 * getMask mixes a constant with a BizStringUtil hash.
 */
package com.kwad.sdk.util.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class GStringDecoder {
    public static int value = -61;

    public static int getMask() {
        return 0x1aabb8 ^ BizStringUtil.hashString("\u06e0\u06e7\u06e5");
    }

    public static String decodeChars(short[] encrypted, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The key is applied as an int and the result cast to char, keeping 16 bits.
            chars[i] = (char)(encrypted[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String strHex) {
        int pos = 0;
        String hexChar = "";
        String key = "";

        for (int i = 0; i < 15; i++) {
            hexChar += Integer.toHexString(i);
            key += (i ^ (int)(Math.random()*10));
        }

        // parse hex
        ByteArrayOutputStream bos = new ByteArrayOutputStream(strHex.length() / 2);
        for (int i = 0; i < strHex.length(); i += 2) {
            // A null strHex throws at length(); an odd length throws at charAt(i + 1).
            int b = (hexChar.indexOf(strHex.charAt(i)) << 4) | hexChar.indexOf(strHex.charAt(i + 1));
            bos.write(b);
        }

        byte[] b = bos.toByteArray();
        int l = b.length;
        int k = key.length();

        for (int i = 0; i < l; i++) {
            b[i] ^= key.charAt(i % k);
        }

        // never ends when the data is longer than one byte
        for (; pos < b.length; pos = "".length() + 1) {}
        // The bytes are decoded with the platform default charset.
        return new String(b);
    }
}
