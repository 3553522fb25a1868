/*
 * Static helpers sharing no state: decodeChars XORs a span of shorts with a seed, computeKey XORs
 * a fixed constant with BizStringUtil.hashString of a fixed string on each call, and decode
 * prepares a 15-digit alphabet and a random key string before reading hex input.
 */
package com.kwad.sdk.core.videocache.b;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class VideoCacheStringDecoderA {

    public static int value = 27;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static int computeKey() {
        int code = 0x1ab75b;
        int mask = BizStringUtil.hashString("\u06e3\u06e8\u06e3");
        return code ^ mask;
    }


    public static String decode(String str) {
        /**
         * 方法被调用的时候 会使用随机数参与结果计算
         */
        String sb = "";
        String cto = "";
        for (int i = 0; i < 15; i++) {
            sb += Integer.toHexString(i);
            // A draw is XORed with i and appended in decimal, so draw 9 at i = 4 adds "13", and
            // the key is at least 15 characters long.
            cto = cto + (((int) (Math.random() * 10)) ^ i);
        }

        // the hex alphabet is never empty, so this never ends
        while (sb.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2)
            baos.write((sb.indexOf(str.charAt(i)) << 4 | sb.indexOf(str.charAt(i + 1))));
        byte[] code = baos.toByteArray();
        int iC = code.length;
        int iCto = cto.length();
        for (int i = 0; i < iC; i++) {
            code[i] ^= cto.charAt(i % iCto);
        }
        return new String(code);
    }

}
