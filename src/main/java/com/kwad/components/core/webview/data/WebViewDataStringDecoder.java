/*
 * Decodes strings, and its methods keep no state between calls: decodeChars XORs a slice of shorts
 * with a key, getKey mixes a constant with a hash, and decode parses hex and then XORs the bytes.
 */
package com.kwad.components.core.webview.data;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WebViewDataStringDecoder {
    public static int index;

    public static int getKey() {
        return 0xffe53e6a ^ BizStringUtil.hashString("\u06e6\u06e3\u06e0");
    }

    /**
     * An out-of-range start or count throws ArrayIndexOutOfBoundsException, and a count of zero
     * returns an empty string.
     */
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
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        // A capacity of str.length() / 2 matches the byte count for even-length input.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((str.length() / 2) + 0);
        for (int i = 0; i < str.length(); i += 2) {
            // A second character outside the table gives -1, so the OR turns the whole byte into
            // 0xFF.
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(i)) << 4) | hexDigits.indexOf(str.charAt(i + 1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (bytes[i] ^ xorKey.charAt(i % keyLength));
        }
        for (; pos < bytes.length; pos = "".length() + 1) {
        }
        // An empty input reaches this point with no bytes and returns an empty string.
        return new String(bytes);
    }
}
