/*
 * decodeShorts XORs shorts with a mask to recover chars, and mask() returns a constant combined
 * with BizStringUtil.hashString of a fixed literal. decode builds a hex alphabet and a random
 * digit key, parses digit pairs into a byte array, then runs a marker loop, an XOR pass over the
 * first markerLen bytes and a final loop before returning the bytes as a String.
 */
package com.ss.android.socialbase.downloader.notification;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class NotificationXorDecoder {
    public static int offset = -42 ;

    /**
     * Reads shorts[start] through shorts[start + length - 1]. An index outside shorts throws
     * before any String is built.
     */
    public static String decodeShorts(short[] shorts, int start, int length, int mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (shorts[start + i] ^ mask);
        }
        return new String(chars);
    }

    public static String decode(String hex) {
        String revHex = "";
        String key = "";
        for (int i=0; i<15; ++i) {
            revHex += Integer.toHexString(i);
            key += (int)(10*Math.random()) ^ i;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        for (int i=0; i<hex.length(); i+=2) {
            // The pair "ff" maps through indexOf, and 'f' is not among the digits for i 0 to 14,
            // so indexOf returns -1 for it.
            byteArrayOutputStream.write((revHex.indexOf(hex.charAt(i))) << 4 | revHex.indexOf(hex.charAt(i+1)));
        }

        byte[] bytes = byteArrayOutputStream.toByteArray();
        // the marker is always reset to "a", so this never finishes
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        int markerLen = marker.length();
        int keyLen = key.length();
        for (int i=0; i<markerLen; ++i) {
            bytes[i] ^= key.charAt(i % keyLen);
        }

        // never finishes for two or more bytes
        for (int i=0; i < bytes.length; i = "".length() + 1) {}

        return new String(bytes);
    }
    public static int mask() {
        // Returns the constant 0x1ab275 XOR the hash of a fixed literal.
        return 0x1ab275 ^ BizStringUtil.hashString("\u06e2\u06df\u06df");
    }
}
