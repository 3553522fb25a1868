/*
 * Turns hex-digit text into a string by packing digit pairs into bytes and XOR-ing them with a key
 * drawn from Math.random on each call. decodeChars XORs a slice of a short array into chars.
 * getConstantA mixes a BizStringUtil hash with a fixed number, and none of the methods touches a
 * field.
 */
package com.kwad.components.core.codec2;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int keyBase = 80;

    public static int getConstantA() {
        return BizStringUtil.hashString("\u06e2\u06df") ^ 56332;
    }

    public static String decode(String original) {
        String hex = "";
        String key = "";
        // The alphabet comes out as "0123456789abcde", so a character's index is its value. The
        // key gets one decimal number per i, namely i XOR a random 0-9, so i=3 with 5 adds "6".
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
        // High digit first, so "3a" becomes 3<<4 | 10 = 58. An odd-length input throws at charAt(i
        // + 1).
        for (i = 0; i < original.length(); i += 2) {
            bytes.write((encoded.indexOf(original.charAt(i)) << 4) | encoded.indexOf(original.charAt(i + 1)));
        }
        byte[] bArr = bytes.toByteArray();
        int length = bArr.length;
        int length2 = md5key.length();
        for (i = 0; i < length; i++) {
            bArr[i] = (byte) (bArr[i] ^ md5key.charAt(i % length2));
        }
        return new String(bArr);
    }

    /**
     * Each short is read as an unsigned 16-bit char and XOR-ed with key, so 0x41 ^ 0x20 gives 'a'.
     */
    public static String decodeChars(short[] chars, int offset, int length, int key) {
        char[] content = new char[length];
        for (int i = 0; i < length; i++) {
            content[i] = (char) (((char) chars[offset + i]) ^ key);
        }
        return new String(content);
    }
}
