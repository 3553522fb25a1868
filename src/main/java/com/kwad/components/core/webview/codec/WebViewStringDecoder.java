/*
 * Hex-digit pairs are packed into bytes and XOR-ed with a digit key that Math.random rebuilds on
 * each call. decodeChars XORs a short slice into chars, and getConstantA returns a BizStringUtil
 * hash XOR 56462, with no state shared between the methods.
 */
package com.kwad.components.core.webview.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebViewStringDecoder {
    public static boolean flag;

    public static int getConstantA() {
        return BizStringUtil.hashString("\u06e6\u06e7") ^ 56462;
    }

    public static String decode(String original) {
        String hex = "";
        String key = "";
        for(int i = 0; i < 15; i++) {
            // A character's index in hex is its digit value. Key entries are i XOR a random 0-9,
            // so 3 with 5 gives "6".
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
        // High digit first, so "3a" becomes 58. An odd-length input throws at charAt(i + 1).
        for (i = 0; i < original.length(); i += 2) {
            bytes.write((encoded.indexOf(original.charAt(i)) << 4) | encoded.indexOf(original.charAt(i + 1)));
        }
        byte[] bArr = bytes.toByteArray();
        int length = bArr.length;
        int length2 = md5key.length();
        // Byte i is XOR-ed with key character i mod key length, so 58 with '1' (49) gives 11.
        for (i = 0; i < length; i++) {
            bArr[i] = (byte) (bArr[i] ^ md5key.charAt(i % length2));
        }
        return new String(bArr);
    }

    /**
     * Each char is the unsigned short value XOR key, kept to 16 bits.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] content = new char[length];
        for (int i = 0; i < length; i++) {
            content[i] = (char) (((char) chars[offset + i]) ^ key);
        }
        return new String(content);
    }
}
