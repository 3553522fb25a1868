/*
 * Self-contained static helpers that keep no state between calls: decodeChars XORs part of a short
 * array into a String, decode builds a digit alphabet and a random key string before reading hex
 * text, and computeKey XORs a fixed constant with BizStringUtil.hashString of a fixed string.
 */
package com.kwad.sdk.core.response.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ResponseStringDecoderA {
    public static int value = -3;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // With seed 0x20 the short 0x41 becomes 0x61, and each output char depends only on its
            // own input short.
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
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

    public static int computeKey() {
        int code = 0x1ac223;
        int mask = BizStringUtil.hashString("\u06e6\u06e5\u06e6");
        // The constant's bit 31 is clear, so the result is negative exactly when the hash is.
        return code ^ mask;
    }


}
