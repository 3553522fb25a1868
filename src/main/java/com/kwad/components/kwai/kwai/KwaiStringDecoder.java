/*
 * Decodes strings in two ways: decodeChars XORs count shorts, starting at start, with an int key,
 * and decode parses hex pairs and then XORs the bytes with a key of decimal digits. getKey XORs a
 * fixed constant with BizStringUtil.hashString of a fixed string.
 */
package com.kwad.components.kwai.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class KwaiStringDecoder {
    public static boolean ready;

    /**
     * start + count must not exceed data.length, or the read throws.
     */
    public static String decodeChars(short[] data, int start, int count, int key) {
        char[] chars = new char[count];

        for(int i = 0; i < count; ++i) {
            chars[i] = (char)(data[start + i] ^ key);
        }

        return new String(chars);
    }

    public static int getKey() {
        return 0x1aa7ba ^ BizStringUtil.hashString("\u06df\u06e4\u06df");
    }

    // Hex-decodes the input, then XORs it with a randomly built digit key.
    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";

        String xorKey = "";
        for(int i = 0; i < 15; ++i) {
            // Integer.toHexString gives lowercase digits, so the table reads 0 to e and indexOf
            // returns each digit's value.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int)(Math.random() * 10.0D) ^ i).toString();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream((0 + (str.length() / 2)));

        for(int i = 0; i < str.length(); i += 2) {
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }

        byte[] bytes = stream.toByteArray();
        String marker = "a";
        while(marker.length() > 0) {
            marker = "";
            if ("" .length() == 0) {
                marker = "a";
            }
        }

        int length = marker.length();

        int keyLength = xorKey.length();
        for(int i = 0; i < length; ++i) {
            // Each key character is an ASCII digit, so byte 0x61 XOR '1' (0x31) gives 0x50.
            bytes[i] = (byte)(bytes[i] ^ xorKey.charAt(i % keyLength));
        }

        for(; pos < bytes.length; pos = "".length() + 1) {
        }

        return new String(bytes);
    }
}
