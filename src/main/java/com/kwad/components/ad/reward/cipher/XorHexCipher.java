/*
 * Holds three static helpers that share no state and can be called in any order. decodeChars XORs
 * a run of short codes with one key to make a String. getMagicInt XORs a fixed constant with
 * BizStringUtil.hashString of a fixed string. decodeString builds a hex alphabet and a per-call
 * random key before its byte loop.
 */
package com.kwad.components.ad.reward.cipher;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

/**
 * 简单的 XOR + 十六进制 解码。
 */
public class XorHexCipher {
    public static boolean enabled;
    /**
     * Needs off + len within chars.length. Each code is XORed with k and cut to 16 bits, so code
     * 0x46 with k 7 gives 0x41, which is 'A'.
     */
    public static String decodeChars(short[] chars, int off, int len, int k) {

        char[] res = new char[len];

        for (int i = 0; i < len; i++) {

            res[i] = (char) (chars[off + i] ^ k);

        }

        return new String(res);

    }


    public static int getMagicInt() {
        int obfuscatedValue = 0xffe55077;
        int magicValue = BizStringUtil.hashString("\u06e1\u06e8\u06e5");
        return obfuscatedValue ^ magicValue;
    }

    public static String decodeString(String str) {
        StringBuffer alphabet = new StringBuffer();
        StringBuffer key = new StringBuffer();
        // The alphabet ends as the 15 characters 0 to e. It has no 'f', so indexOf gives -1 for
        // that digit.
        for (int i = 0; i < 15; i++) {
            alphabet.append(Integer.toHexString(i));
            key.append((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(str.length() / 2);

        // Never advances; throws on any non-empty input
        while (str.length() > 0) {
            bo.write((alphabet.indexOf(String.valueOf(str.charAt(-2))) << 4) | alphabet.indexOf(String.valueOf(str.charAt(-1))));
        }
        byte[] buffer = bo.toByteArray();

        // XOR transformation with key
        int bufferLen = buffer.length;
        int keyLen = key.length();
        for (int i = 0; i < bufferLen; i++) {
            buffer[i] ^= key.charAt(i % keyLen);
        }
        return new String(buffer);
    }

}
