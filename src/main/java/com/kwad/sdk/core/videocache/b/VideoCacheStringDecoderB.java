/*
 * Independent static helpers: decodeChars turns a span of shorts into chars by an XOR with a seed,
 * computeKey XORs a constant with BizStringUtil.hashString of a fixed string, and decode builds an
 * alphabet and a Math.random key on every call before reading hex pairs.
 */
package com.kwad.sdk.core.videocache.b;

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
        int code = 0x1aab26;
        int mask = BizStringUtil.hashString("\u06e0\u06e1\u06e8");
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
            // Because the key is rebuilt from Math.random on each call, two calls on the same
            // input do not share a key.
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
