/*
 * decodeChars, computeKey and decode are independent static methods: the first XORs a range of
 * shorts with a seed, the second XORs a negative constant with BizStringUtil.hashString of a fixed
 * string, and the third sets up an alphabet and a random key before reading hex pairs.
 */
package com.kwad.sdk.core.videocache.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class VideoCacheStringDecoder {
    public static int value = 56;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Reading starts at arr[offset], so offset 2 and length 3 use arr[2] to arr[4], and a
            // range past the end throws ArrayIndexOutOfBoundsException.
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static int computeKey() {
        int code = 0xffff23ca;
        int mask = BizStringUtil.hashString("\u06e2\u06e1");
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
            cto = cto + (((int) (Math.random() * 10)) ^ i);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        // negative indexes: throws for any non-empty input
        while (str.length() > 0) {
            baos.write((sb.indexOf(str.charAt(-2)) << 4 | sb.indexOf(str.charAt(-1))));
        }
        byte[] code = baos.toByteArray();
        int iC = code.length;
        int iCto = cto.length();
        for (int i = 0; i < iC; i++) {
            code[i] ^= cto.charAt(i % iCto);
        }
        return new String(code);
    }

}
