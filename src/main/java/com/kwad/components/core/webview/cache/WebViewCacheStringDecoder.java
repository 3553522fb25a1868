/*
 * Converts encoded input to strings: decodeChars XORs count shorts, starting at start, with a key,
 * and decode parses hex and XORs each byte with digit characters. getKey yields a fixed constant
 * XOR a hash of fixed text.
 */
package com.kwad.components.core.webview.cache;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebViewCacheStringDecoder {
    public static boolean enabled = true;

    public static int getKey() {
        return 0x1ac5b5 ^ BizStringUtil.hashString("\u06e7\u06e6\u06e2");
    }

    public static String decodeChars(short[] data, int start, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    // Hex-decodes the input, then XORs it with a randomly built digit key.
    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";
        String xorKey = hexDigits;
        // Each of the 15 steps appends one hex digit to the table and, to the key, the decimal
        // form of a random 0-9 digit XOR i, so the key has at least 15 characters.
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((str.length() / 2) + 0);
        for (int i = 0; i < str.length(); i += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(i)) << 4) | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();
        for (int i = 0; i < length; i++) {
            // The key index wraps through i % keyLength, and the byte cast keeps the low eight
            // bits.
            bytes[i] = (byte) (bytes[i] ^ xorKey.charAt(i % keyLength));
        }
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        return new String(bytes);
    }
}
