/*
 * decodeShorts XORs a run of shorts with a caller's mask to make a String. mask() produces an int
 * from a constant and BizStringUtil.hashString. decode creates an alphabet and a random key,
 * writes into a byte buffer and XORs the result with the key.
 */
package com.ss.android.socialbase.downloader.notification;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class NotificationByteDecoder {
    public static boolean enabled = true;

    /**
     * The mask is XORed into each short after widening, and the cast to char keeps the low 16
     * bits.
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
        // negative indexes throw for any non-empty input
        while (hex.length() > 0) {
            byteArrayOutputStream.write((revHex.indexOf(hex.charAt(-2))) << 4 | revHex.indexOf(hex.charAt(-1)));
        }
        byte[] bytes = byteArrayOutputStream.toByteArray();

        int bytesLen = bytes.length;
        int keyLen = key.length();
        // With an empty buffer, bytesLen is 0 and this loop does not run.
        for (int i=0; i<bytesLen; ++i) {
            bytes[i] ^= key.charAt(i % keyLen);
        }

        // Decoding uses the platform default charset, so the text produced can vary by device.
        return new String(bytes);
    }
    public static int mask() {
        // The literal passed to hashString has two chars here; the other decoders pass three.
        return 0xffff2392 ^ BizStringUtil.hashString("\u06e3\u06e4");
    }
}
