/*
 * Recovers text from encoded input: decodeShorts XORs a slice of shorts with a caller key, and
 * decodeString turns hex pairs into bytes and XORs each byte with a digit key built from
 * Math.random on every call. computeKey supplies an int derived from a constant and
 * BizStringUtil.hashString.
 */
package com.kwad.sdk.core.diskcache.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiHexXorCodec {
    public static boolean flag;

    public static String decodeShorts(short[] params, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (params[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeString(String str) {
        String hex_chars = "";
        String xor_key = "";
        for (int i = 0; i < 15; i++) {
            // For i from 0 to 14 this yields "0123456789abcde", so a character's index in the
            // table equals its hex value.
            hex_chars += Integer.toHexString(i);
            xor_key += i ^ (int) (Math.random() * 10);
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int value = (hex_chars.indexOf(str.charAt(i)) << 4) | hex_chars.indexOf(str.charAt(i + 1));
            // A string of odd length throws StringIndexOutOfBoundsException at charAt(i + 1) on
            // the last pair.
            baos.write(value);
        }

        byte[] bytes = baos.toByteArray();

        // decrypt
        int lenBytes = bytes.length;
        int lenKey = xor_key.length();
        for (int i = 0; i < lenBytes; i++) {
            bytes[i] = (byte) (bytes[i] ^ xor_key.charAt(i % lenKey));
        }
        // spins forever when more than one byte was decoded
        for (int pos = 0; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int computeKey() {
        // The value depends only on the constant and on what hashString returns for this tag, and
        // it is recomputed on every call.
        return 0x001AAF64 ^ BizStringUtil.hashString("\u06e1\u06e7\u06e5");
    }
}
