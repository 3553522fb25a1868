/*
 * Recovers strings by XOR in two ways. decodeShorts XORs a slice of a short array with an int key.
 * decode reads hex pairs into bytes, then XORs them with digits drawn at random during the call.
 * computeKey combines a fixed constant with a hash of a literal by XOR, and the methods share no
 * state.
 */
package com.kwad.sdk.ip.direct;

import com.tencent.mm.opensdk.modelbiz.BizStringUtil;

import java.io.ByteArrayOutputStream;

public class DirectHexDecoderAlt {
    public static int offset = -76;

    /**
     * Covers encoded[offset] up to, but not including, encoded[offset + length]. A negative length
     * throws NegativeArraySizeException. Only the low 16 bits of short ^ key are kept, so 0x41 ^
     * 0x20 yields 'a'.
     */
    public static String decodeShorts(short[] encoded, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encoded[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        int k = BizStringUtil.hashString("\u06e4\u06e5");
        return 0xdca0 ^ k;
    }

    public static String decode(String s) {
        int pos = 0;
        String t = "";
        String key = "";

        // t is built as "0123456789abcde": indexOf yields 0..14 for those digits and -1 otherwise.
        // key collects the decimal form of random k XOR i, e.g. k 2 at i 7 appends "5".
        for (int i = 0; i < 15; i++) {
            t += Integer.toHexString(i);
            int k = (int) (Math.random() * 10);
            key += (k ^ i);
        }
        // One byte is expected per two hex characters, and the stream grows if more arrive.
        ByteArrayOutputStream bo = new ByteArrayOutputStream(s.length() / 2);
        int bn = 0;
        // The pair "4a" becomes 4 << 4 | 10 = 74; an odd length throws on the last charAt(i + 1).
        for (int i = 0; i < s.length(); i = i + 2) {
            bn = t.indexOf(s.charAt(i)) << 4 | t.indexOf(s.charAt(i + 1));
            bo.write(bn);
        }
        byte[] resultBytes = bo.toByteArray();
        // never exits: filler is always reset to a non-empty string
        String filler = "a";
        while (filler.length() > 0) {
            filler = "";
            if ("".length() == 0) {
                filler = "a";
            }
        }
        int length = filler.length();
        for (int x = 0; x < length; x++) {
            resultBytes[x] = (byte) (resultBytes[x] ^ key.charAt(x % key.length()));
        }
        // spins forever once the array holds more than one byte
        for (; pos < resultBytes.length; pos = "".length() + 1) {}
        // The default platform charset maps the bytes to characters.
        return new String(resultBytes);
    }
}
