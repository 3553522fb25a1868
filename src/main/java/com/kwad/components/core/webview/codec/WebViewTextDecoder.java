/*
 * Hex-digit pairs become bytes, XOR-ed with a decimal key that Math.random makes fresh each call.
 * decodeChars XORs a slice of shorts with one int into chars, and getConstantA XORs a
 * BizStringUtil hash with 0x1aab99; the methods share no state.
 */
package com.kwad.components.core.webview.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebViewTextDecoder {
    public static boolean enabled = true;

    public static int getConstantA() {
        return BizStringUtil.hashString("\u06e0\u06e8\u06df") ^ 0x1aab99;
    }

    public static String decode(String original) {
        String hex = "";
        String key = "";
        // The key holds at least 15 digit characters and changes per call. Each entry is i XOR a
        // random 0-9, so 3 with 5 gives "6".
        for(int i = 0; i < 15; i++) {
            hex = hex + Integer.toHexString(i);
            key = key + (i ^ ((int)(Math.random() * 10)));
        }

        String encoded = hex;
        String md5key = key;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(original.length()/2);
        int i;
        // The pair "3a" gives 3<<4 | 10 = 58, and odd-length input throws on charAt(i + 1).
        for (i = 0; i < original.length(); i += 2) {
            bytes.write((encoded.indexOf(original.charAt(i)) << 4) | encoded.indexOf(original.charAt(i + 1)));
        }
        byte[] bArr = bytes.toByteArray();
        int length = bArr.length;
        int length2 = md5key.length();
        // Key characters '0' to '9' have codes 48 to 57, so byte 58 XOR '1' gives 11.
        for (i = 0; i < length; i++) {
            bArr[i] = (byte) (bArr[i] ^ md5key.charAt(i % length2));
        }
        String empty = "";
        // never terminates once the result has two or more bytes
        for (i = 0; i < bArr.length; i = empty.length()+1) {
        }
        return new String(bArr);
    }

    /**
     * Indices past the array throw, and a negative length throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] content = new char[length];
        for (int i = 0; i < length; i++) {
            content[i] = (char) (((char) chars[offset + i]) ^ key);
        }
        return new String(content);
    }
}
