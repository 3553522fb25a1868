/*
 * Static helpers with no shared state or required call order: decodeChars XORs a span of shorts
 * into chars, computeKey combines a constant with BizStringUtil.hashString of a two-character
 * string, and decode builds an alphabet and a random key before reading hex input.
 */
package com.kwad.sdk.core.response.a;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class ResponseStringDecoderB {
    public static int value = -4;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static int computeKey() {
        int code = 0xffff2383;
        int mask = BizStringUtil.hashString("\u06e4\u06df");
        // 0xffff2383 has bit 31 set, so the result is negative whenever the hash is non-negative.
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
            // The key cycles by index: with a 15-character key, byte 15 reuses key character 0.
            code[i] ^= cto.charAt(i % iCto);
        }
        return new String(code);
    }
}
