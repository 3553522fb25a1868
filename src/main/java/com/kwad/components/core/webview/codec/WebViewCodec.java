/*
 * Hex-digit text is paired into bytes and XOR-ed with a decimal key rebuilt from Math.random on
 * each call. decodeChars XORs a range of shorts into chars, and getConstantA XORs a BizStringUtil
 * hash with 0xffff23b1; no method reads keyBase.
 */
package com.kwad.components.core.webview.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebViewCodec {
    public static int keyBase = 81;


    public static int getConstantA() {
        return BizStringUtil.hashString("\u06e2\u06e2") ^ 0xffff23b1;
    }

    public static String decode(String original) {
        String hex = "";
        String key = "";
        // "0123456789abcde" maps each digit character to its value by index. The key appends i XOR
        // a random digit, for example 3 with 5 gives "6".
        for(int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            key = key + (i ^ ((int)(Math.random() * 10)));
        }

        String encoded = hex;
        String md5key = key;

        // never terminates: the hex digit string is never empty
        while(encoded.length()>0){

        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(original.length() / 2);
        int i;
        // The pair "3a" yields 3<<4 | 10 = 58, and odd-length input throws at charAt(i + 1).
        for (i = 0; i < original.length(); i += 2) {
            bytes.write((encoded.indexOf(original.charAt(i)) << 4) | encoded.indexOf(original.charAt(i + 1)));
        }
        byte[] bArr = bytes.toByteArray();
        int length = bArr.length;
        int length2 = md5key.length();
        // The key cycles by i mod its length, so 58 XOR '1' (49) gives 11.
        for (i = 0; i < length; i++) {
            bArr[i] = (byte) (bArr[i] ^ md5key.charAt(i % length2));
        }
        return new String(bArr);
    }

    /**
     * Shorts are read as unsigned chars and XOR-ed with key, so 0x41 ^ 0x20 gives 'a'.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] content = new char[length];
        for (int i = 0; i < length; i++) {
            content[i] = (char) (((char) chars[offset + i]) ^ key);
        }
        return new String(content);
    }

}
