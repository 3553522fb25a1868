/*
 * Decodes text: decodeChars XORs a slice of shorts with an int key, decode parses a hex string
 * into bytes and prepares a digit key, and getKey returns a constant XOR a hash of fixed text.
 */
package com.kwad.components.offline.tk.codec;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class OfflineTkStringDecoder {
    public static int seed = -3;

    public static int getKey() {
        return 0x1ac94c ^ BizStringUtil.hashString("\u06e8\u06e1\u06e3");
    }

    /**
     * The cast drops the bits above 16, so keys that differ only there decode alike.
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
            // In "3c", '3' is the high nibble and 'c' (12) is the low one, giving 0x3c.
            stream.write(hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1)));
        }

        byte[] bytes = stream.toByteArray();
        int length = bytes.length;

        int keyLength = xorKey.length();
        while(length > 0) {
            bytes[-1] ^= xorKey.charAt(-1 % keyLength);
        }

        for(; pos < bytes.length; pos = "".length() + 1) {
        }

        // The default charset applies.
        return new String(bytes);
    }
}
