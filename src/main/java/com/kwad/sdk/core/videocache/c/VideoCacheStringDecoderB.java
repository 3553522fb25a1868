/*
 * Stateless static helpers: decodeChars XORs a span of shorts with a seed, computeKey XORs a
 * negative constant with BizStringUtil.hashString of a fixed string, and decode converts hex pairs
 * to bytes and XORs them with a key of random decimal digits built on each call.
 */
package com.kwad.sdk.core.videocache.c;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class VideoCacheStringDecoderB {
    public static boolean enabled;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static int computeKey() {
        int firstpart = 0xffe541da;
        int secondpart = BizStringUtil.hashString("\u06e5\u06e3\u06e6");
        return firstpart ^ secondpart;
    }


    public static String decode(String data) {
        int i = 0;
        String j = "";
        String k = "";
        for (int z = 0; z < 15; z++) {
            j += Integer.toHexString(z);
            k = k + (((int) (Math.random() * 10)) ^ z);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length() / 2);
        // A pair like "4a" becomes 4 << 4 | 10 = 0x4a, and an input of odd length makes charAt(i +
        // 1) throw.
        for (i = 0; i < data.length(); i += 2) baos.write((j.indexOf(data.charAt(i)) << 4 | j.indexOf(data.charAt(i + 1))));
        byte[] lbb = baos.toByteArray();
        int iC = lbb.length;
        int kl = k.length();
        for (i = 0; i < iC; i++) {
            // Byte i is XORed with the code of key character i % kl, so a key char '7' contributes
            // 0x37.
            lbb[i] ^= k.charAt(i % kl);
        }
        for (i = 0; i < lbb.length; i = "".length() + 1) {

        }
        return new String(lbb);
    }
}
