/*
 * Maps encoded values back to strings: decodeChars XORs a slice of a short array with a key,
 * decode turns hex text into bytes XORed with a digit key, and getKey builds one int from a
 * constant and a hash.
 */
package com.kwad.components.core.widget.kwai;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class WidgetKwaiStringDecoder {
    public static boolean enabled = true;

    public static int getKey() {
        return 0x1ac96e ^ BizStringUtil.hashString("\u06e8\u06e2\u06e1");
    }

    /**
     * The result has count chars, each being the short XOR key truncated to 16 bits, so key 0x20
     * turns 0x61 into 0x41, 'A'.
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
        // Key digits are decimal renderings, so 7 XOR 8 appends "15" while 3 XOR 0 appends "3".
        for (int i = 0; i < 15; i++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(i)).toString();
            xorKey = new StringBuffer().append(xorKey).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((str.length() / 2) + 0);
        while (str.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(-2)) << 4) | hexDigits.indexOf(str.charAt(-1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = xorKey.length();
        for (; pos < length; pos++) {
            bytes[pos] = (byte) (bytes[pos] ^ xorKey.charAt(pos % keyLength));
        }
        return new String(bytes);
    }
}
