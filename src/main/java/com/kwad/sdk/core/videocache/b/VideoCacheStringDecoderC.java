/*
 * Static helpers with no shared state: decodeChars XORs a span of shorts with a seed, computeKey
 * XORs a constant with BizStringUtil.hashString of a fixed string, and decode turns hex pairs into
 * bytes after building an alphabet and a key of random decimal digits.
 */
package com.kwad.sdk.core.videocache.b;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class VideoCacheStringDecoderC {
    public static int value = -23;

    public static String decodeChars(short[] arr, int offset, int length, int seed) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (arr[offset + i] ^ seed);
        }
        return new String(result);
    }

    public static int computeKey() {
        // The constant's bit 31 is clear, so the key takes its sign from the hash.
        int code = 0x1aaf13;
        int mask = BizStringUtil.hashString("\u06e1\u06e3\u06e5");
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
        // 'f' is outside the alphabet and gives -1, so as a high digit (-1 << 4) | 3 is -13 and
        // "f3" is written as byte 0xF3.
        for (int i = 0; i < str.length(); i += 2)
            baos.write((sb.indexOf(str.charAt(i)) << 4 | sb.indexOf(str.charAt(i + 1))));
        byte[] code = baos.toByteArray();
        int iC = code.length;
        int iCto = cto.length();
        // negative index: throws for any non-empty result
        while (iC > 0) {
            code[-1] ^= cto.charAt(-1 % iCto);
        }
        for (int i = 0; i < code.length; i = "".length() + 1) {

        }
        return new String(code);
    }
}
