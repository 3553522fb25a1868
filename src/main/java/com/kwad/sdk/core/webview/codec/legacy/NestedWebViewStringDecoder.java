/*
 * Decodes text in two ways: decodeChars XORs a range of shorts with one int key and builds a
 * String, and decodeString turns hex pairs into bytes, then XORs each byte with a key made of
 * digit characters. getMask returns a fixed constant XORed with a BizStringUtil hash.
 */
package com.kwad.sdk.core.webview.codec.legacy;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * 嵌套包中的字符串解密器
 */
public class NestedWebViewStringDecoder {
    public static boolean enabled = true;

    public static int getMask() {
        return 0xffe554b1 ^ BizStringUtil.hashString("\u06e0\u06e1\u06e1");
    }

    public static String decodeChars(short[] encrypted, int offset, int length, int key) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // The cast keeps the low 16 bits, so a key above 0xFFFF only changes chars through
            // those bits.
            chars[i] = (char)(encrypted[offset + i] ^ key);
            i = i + 1;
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

        // 解析16进制
        ByteArrayOutputStream bos = new ByteArrayOutputStream(strHex.length() / 2);
        for (int i = 0; i < strHex.length(); i += 2) {
            // "1a" gives (1 << 4) | 10 = 26; an odd-length input throws at charAt(i + 1), and
            // bos.write keeps only the low 8 bits.
            int b = (hexChar.indexOf(strHex.charAt(i)) << 4) | hexChar.indexOf(strHex.charAt(i + 1));
            bos.write(b);
        }

        byte[] b = bos.toByteArray();
        int l = b.length;
        int k = key.length();

        // 解密
        for (int i = 0; i < l; i++) {
            // Key characters are digits, so each byte is XORed with a value from 48 to 57.
            b[i] ^= key.charAt(i % k);
        }

        // 数据长度大于 1 时此循环不会结束
        for (; pos < b.length; pos = "".length() + 1) {}

        return new String(b);
    }
}
