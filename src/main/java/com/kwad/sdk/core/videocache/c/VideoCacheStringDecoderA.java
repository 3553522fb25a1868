/*
 * Static helpers that keep no state: decodeChars XORs a span of shorts with a seed, decode
 * converts hex digit pairs to bytes with a freshly built random key at hand, and computeKey XORs a
 * negative constant with BizStringUtil.hashString of a fixed string.
 */
package com.kwad.sdk.core.videocache.c;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class VideoCacheStringDecoderA {
    public static int value = -43;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
    }


    public static String decode(String data) {
        int i = 0;
        String j = "";
        String k = "";
        for (int z = 0; z < 15; z++) {
            j += Integer.toHexString(z);
            // k is decimal text of random draws XORed with z, at least 15 characters long and
            // built fresh on every call.
            k = k + (((int) (Math.random() * 10)) ^ z);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length() / 2);
        for (i = 0; i < data.length(); i += 2) baos.write((j.indexOf(data.charAt(i)) << 4 | j.indexOf(data.charAt(i + 1))));
        byte[] lbb = baos.toByteArray();
        // s is reset to "a" on every pass, so this never ends
        String s = "a";
        while (s.length() > 0) {
            s = "";
            if ("".length() == 0) {
                s += "a";
            }
        }
        int iC = s.length();
        int kl = k.length();
        for (i = 0; i < iC; i++) {
            lbb[i] ^= k.charAt(i % kl);
        }

        for (i = 0; i < lbb.length; i = "".length() + 1) {

        }
        return new String(lbb);
    }

    public static int computeKey() {
        // 0xffe53603 is a negative int, so the result is negative whenever the hash is
        // non-negative.
        int firstpart = 0xffe53603;
        int secondpart = BizStringUtil.hashString("\u06e8\u06e8\u06e6");
        return firstpart ^ secondpart;
    }

}
