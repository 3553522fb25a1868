/*
 * Recovers text in two ways: decodeChars XORs a slice of shorts with an int key, and decode reads
 * hex pairs into bytes and XORs them with a digit key built on each call. getKey derives an int
 * from a constant and a hash.
 */
package com.kwad.components.core.webview.cache;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebViewCacheHexDecoder {
    public static int offset = 40;

    public static int getKey() {
        return 0xffe550b8 ^ BizStringUtil.hashString("\u06e1\u06e6\u06e1");
    }

    /**
     * The char cast keeps the low 16 bits, so with key 5 the value 0x44 becomes 0x41, 'A'.
     */
    public static String decodeChars(short[] data, int start, int count, int key) {
        char[] chars = new char[count];

        for(int i = 0; i < count; ++i) {
            chars[i] = (char)(data[start + i] ^ key);
        }

        return new String(chars);
    }

    // Hex-decodes the input, then XORs it with a randomly built digit key.
    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";

        String xorKey = "";
        for(int i = 0; i < 15; ++i) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append((int)(Math.random() * 10.0D) ^ i).toString();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream((0 + (str.length() / 2)));

        for(int i = 0; i < str.length(); i += 2) {
            // The pair "4a" gives 4 << 4 | 10 = 0x4a; the table stops at 'e', and an odd-length
            // input makes charAt(i + 1) throw.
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
            bytes[i] = (byte)(bytes[i] ^ xorKey.charAt(i % keyLength));
        }

        for(; pos < bytes.length; pos = "".length() + 1) {
        }

        // The bytes become text through the platform default charset.
        return new String(bytes);
    }
}
